/*
 * Stand-in for the MoEngage inbox add-on (com.moengage.addon.inbox.internal.Injection), which no
 * Maven registry serves. Hands out the on-device inbox repository (the project's
 * LocalRepositoryImpl.kt).
 */
package com.moengage.addon.inbox.internal;

import android.content.Context;

import com.moengage.addon.inbox.internal.repository.local.LocalRepository;
import com.moengage.addon.inbox.internal.repository.local.LocalRepositoryImpl;

public class Injection {

    private Injection() {
    }

    public static LocalRepository getRepository(Context context) {
        return new LocalRepositoryImpl(context.getApplicationContext());
    }
}
