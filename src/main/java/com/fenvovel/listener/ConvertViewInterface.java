package com.fenvovel.listener;

import android.content.Context;

/**
 * Purpose: This interface converts fragment or any other class to context.
 * The classes which implement this interface will return the context when required.
 */
public interface ConvertViewInterface {
    /**
     * GetAutoLikeInterface extends this, so its implementers must also supply a Context.
     */
    Context getContext();
}
