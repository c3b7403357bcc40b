/*
 * Builds, once at class load, a shared map from each notification Type constant's string form to
 * its description. Lookups go through getDesc, which returns an empty string instead of null when
 * the key is null or unknown. A static initializer fills the map before any code can read it, so
 * callers need no setup call. The class also declares a long run of public string constants, each
 * holding exactly its own identifier, so callers can use them as keys or codes instead of typing
 * literals.
 */
package com.selralin.mapi.enumeration.enmuclass;

import com.selralin.mgateway.enumeration.notification.Type;

import java.util.HashMap;
import java.util.Map;

public class TypeMap {
    /**
     * Keyed by Type.toString() of each constant and valued by its getDesc(). The map is public and
     * mutable, so entries that other code adds or changes are also seen by getDesc.
     */
    public static Map<String,String> descMap = new HashMap<>();

    static {
        // Runs over Type.values() in declaration order; if two constants produced the same string,
        // the later one's description would overwrite the earlier one in the map.
        for (Type type : Type.values()) {
            descMap.put(type.toString(),type.getDesc());
        }
    }
    /**
     * An instance method that reads only static state, so a TypeMap must be created to call it.
     * For example, getDesc(null) and getDesc("missing") both return "", while a key present in the
     * map returns its stored description.
     */
    public String getDesc(String key){
        // The containsKey check is what separates an absent key from a present one; without it,
        // get would return null for unknown keys.
        if(null==key||!descMap.containsKey(key)){
            return "";
        }
        return descMap.get(key);
    }
    /**
     * Each constant's value equals its own name, so ND101 holds "ND101"; nothing inside this class
     * reads them.
     */
    public static final String A = "A";
    public static final String AA = "AA";
    public static final String AB = "AB";
    public static final String AC = "AC";
    public static final String AD = "AD";
    public static final String AE = "AE";
    public static final String AF = "AF";
    public static final String AG = "AG";
    public static final String AH = "AH";
    public static final String AI = "AI";
    public static final String AJ = "AJ";
    public static final String AK = "AK";
    public static final String AL = "AL";
    public static final String AM = "AM";
    public static final String AN = "AN";
    public static final String AO = "AO";
    public static final String AP = "AP";
    public static final String AQ = "AQ";
    public static final String AR = "AR";
    public static final String AS = "AS";
    public static final String AT = "AT";
    public static final String AU = "AU";
    public static final String AV = "AV";
    public static final String AW = "AW";
    public static final String AX = "AX";
    public static final String AY = "AY";
    public static final String AZ = "AZ";
    public static final String B = "B";
    public static final String BA = "BA";
    public static final String BB = "BB";
    public static final String BC = "BC";
    public static final String BD = "BD";
    public static final String C = "C";
    public static final String D = "D";
    public static final String E = "E";
    public static final String F = "F";
    public static final String G = "G";
    public static final String H = "H";
    public static final String I = "I";
    public static final String J = "J";
    public static final String K = "K";
    public static final String L = "L";
    public static final String M = "M";
    public static final String N = "N";
    /**
     * The ND series is ordered as text, so ND10 and ND101 through ND109 come before ND11 rather
     * than in numeric order.
     */
    public static final String ND1 = "ND1";
    public static final String ND10 = "ND10";
    public static final String ND101 = "ND101";
    public static final String ND102 = "ND102";
    public static final String ND103 = "ND103";
    public static final String ND104 = "ND104";
    public static final String ND105 = "ND105";
    public static final String ND106 = "ND106";
    public static final String ND107 = "ND107";
    public static final String ND108 = "ND108";
    public static final String ND109 = "ND109";
    public static final String ND11 = "ND11";
    public static final String ND110 = "ND110";
    public static final String ND111 = "ND111";
    public static final String ND112 = "ND112";
    public static final String ND113 = "ND113";
    public static final String ND114 = "ND114";
    public static final String ND115 = "ND115";
    public static final String ND116 = "ND116";
    public static final String ND117 = "ND117";
    public static final String ND118 = "ND118";
    public static final String ND119 = "ND119";
    public static final String ND12 = "ND12";
    public static final String ND120 = "ND120";
    public static final String ND121 = "ND121";
    public static final String ND122 = "ND122";
    public static final String ND13 = "ND13";
    public static final String ND14 = "ND14";
    public static final String ND15 = "ND15";
    public static final String ND16 = "ND16";
    public static final String ND17 = "ND17";
    public static final String ND18 = "ND18";
    public static final String ND19 = "ND19";
    public static final String ND2 = "ND2";
    public static final String ND20 = "ND20";
    public static final String ND21 = "ND21";
    public static final String ND22 = "ND22";
    public static final String ND23 = "ND23";
    public static final String ND24 = "ND24";
    public static final String ND25 = "ND25";
    public static final String ND26 = "ND26";
    public static final String ND27 = "ND27";
    public static final String ND28 = "ND28";
    public static final String ND3 = "ND3";
    public static final String ND30 = "ND30";
    public static final String ND31 = "ND31";
    public static final String ND32 = "ND32";
    public static final String ND33 = "ND33";
    public static final String ND4 = "ND4";
    public static final String ND5 = "ND5";
    public static final String ND6 = "ND6";
    public static final String ND7 = "ND7";
    public static final String ND8 = "ND8";
    public static final String ND9 = "ND9";
    public static final String O = "O";
    public static final String P = "P";
    public static final String Q = "Q";
    public static final String R = "R";
    public static final String S = "S";
    public static final String T = "T";
    public static final String U = "U";
    public static final String V = "V";
    public static final String W = "W";
    public static final String X = "X";
    public static final String Y = "Y";
    public static final String Z = "Z";

}
