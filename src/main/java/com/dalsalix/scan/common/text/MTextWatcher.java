/*
 * Adapts Android's three-callback TextWatcher to a single-method interface that a lambda can
 * implement. The before and on-change callbacks stay empty, so the callback sees only the finished
 * Editable.
 */
package com.dalsalix.scan.common.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that forwards only afterTextChanged to the given callback.
 */
public class MTextWatcher implements TextWatcher {

    private final TextChangedInterface textChangedInterface;

    public MTextWatcher(TextChangedInterface textChangedInterface) {
        this.textChangedInterface = textChangedInterface;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null callback is accepted and makes the watcher do nothing.
        if (textChangedInterface != null) {
            textChangedInterface.afterTextChanged(s);
        }
    }

    public interface TextChangedInterface {
        void afterTextChanged(Editable text);
    }
}
