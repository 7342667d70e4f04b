/*
 * Extends the push listener so that pushes whose "view" value names a cache clear delete the
 * matching cache file and broadcast the refresh action. Whether a notification is shown is still
 * decided by the base class, whose answer is returned unchanged.
 */
package com.fenvovel.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.moengage.pushbase.push.PushMessageListener;
import com.fenvovel.services.UpdateCatDataService;

import java.io.File;

public class CustomPushListener extends PushMessageListener {

    @Override
    public boolean isNotificationRequired(Context context, Bundle payload) {
        // Taken from the base class first; the cache handling below is a side effect only.
        boolean isNotificationRequired = super.isNotificationRequired(context, payload);


        if(payload != null && payload.containsKey("view")){

            String fileToDelete = "";
            // Matching ignores case; any other "view" value leaves fileToDelete empty, and nothing
            // is deleted.
            if(payload.getString("view").equalsIgnoreCase("clear_category")){
                fileToDelete = "category_cache_items_v2.cache";
            }else if(payload.getString("view").equalsIgnoreCase("clear_marketingchannel")){
                fileToDelete = "marketing_channel_v1.cache";
            }

            if(Utils.objectValidator(fileToDelete)){
                try {
                    File file = new File(context.getCacheDir(), fileToDelete);
                    // The broadcast goes out only when the file existed, so repeated clear pushes
                    // broadcast once until the file is written again.
                    if (file.exists()) {
                        file.delete();
                        context.sendBroadcast(new Intent(UpdateCatDataService.BROADCAST_ACTION));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return isNotificationRequired;
    }

}
