#!/usr/bin/env bash
# Resource step of the build (called by pom.xml at process-resources):
#  - unpacks each AAR that copy-dependencies put in target/aars; its classes go to target/classes;
#  - Debian's aapt links src/main/res with the AARs' res/ folders and writes R, with the same ids,
#    for the app's packages and for each library package whose classes read their own R;
#  - tells Robolectric where the linked resources are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
framework_res=$1
target=${2:-$PWD/target}
mkdir -p "$target/aar-unpacked" "$target/classes/com/android/tools" "$target/generated-sources/r"
packages="com.dalsalix.scan:com.selralin.baselibrary:com.netease.nim.uikit:butterknife"
res_args=()
for aar in "$target"/aars/*.aar; do
  dir=$target/aar-unpacked/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' >/dev/null 2>&1 || true; fi
    done
    # aapt (v1) knows <item type="id"> but not the short <id> tag of newer libraries, and refuses
    # a format on the framework's own attributes
    if [ -d "$dir/res" ]; then find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +; fi
    # nor an @id/ that a layout names before it declares it
    if [ -d "$dir/res" ]; then
      mkdir -p "$dir/res/values"
      { echo '<resources>'
        { grep -rhoE '"@id/[A-Za-z0-9_]+"' "$dir/res" || true; } | sort -u | sed 's#"@id/\(.*\)"#<item type="id" name="\1"/>#'
        echo '</resources>'; } > "$dir/res/values/aapt-ids.xml"
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # the old support library repeats androidx's attributes: its R comes from androidx's resources
  case $(basename "$aar") in support-*|viewpager-28*|customview-28*|loader-28*) continue;; esac
  res_args+=(-S "$dir/res")
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$framework_res" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.selralin
PROPS
