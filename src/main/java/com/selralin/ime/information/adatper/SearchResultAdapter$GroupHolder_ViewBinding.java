/*
 * Fills a SearchResultAdapter.GroupHolder's search-text, title and top-divider fields from a group
 * header view and clears them on unbind. All three lookups are required, so the header layout must
 * contain each id with a matching type. A second unbind throws because the first drops the target.
 */
package com.selralin.ime.information.adatper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selralin.R;

public class SearchResultAdapter$GroupHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.GroupHolder target;

  public SearchResultAdapter$GroupHolder_ViewBinding(SearchResultAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.searchText, "field 'searchText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topDivider = Utils.findRequiredView(source, R.id.topDivider, "field 'topDivider'");
  }

  @Override
  public void unbind() {
    SearchResultAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.title = null;
    target.topDivider = null;
  }
}
