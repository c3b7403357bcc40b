/*
 * Screen injected from the no-permission layout through xUtils. Its only reaction to input is a
 * click handler on the layout4 view. That handler passes a newly constructed ContactEntity, not a
 * real contact, to the shared contact-click listener.
 */
package com.selralin.ime.shareIme.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_contact_nopermission_fragment)
public class NoPermissionFragment extends TFragment{

    @ViewInject(R.id.layout1)
    TextView invite;
    /**
     * Null when the no-argument constructor is used, in which case the settings tap does nothing.
     */
    ContactsAdapter.OnContactItemClickedListener listener;

    public NoPermissionFragment(ContactsAdapter.OnContactItemClickedListener listener){
        this.listener = listener;
    }

    public NoPermissionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Event(type = View.OnClickListener.class,value = R.id.layout4)
    private void onSettingClick(View view) {
        if (listener != null) {
            // The receiver gets a freshly constructed entity with nothing set on it here, which is
            // what separates this tap from a real contact selection.
            listener.onContactClicked(new ContactEntity());
        }
    }

    private static final String PACKAGE_URL_SCHEME = "package:";

}
