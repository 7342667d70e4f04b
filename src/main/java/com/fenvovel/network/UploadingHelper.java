package com.fenvovel.network;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.volley.VolleyError;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the images picked for an upload (the activity starts the picker and hands its result to
 * onActivityResult). Each picked image is uploaded at once to Constants.imageUploadUrl; the
 * server paths of the finished uploads are what getUploadedImagesPath returns.
 */
public class UploadingHelper {

    private final Activity activity;
    private final List<Image> images = new ArrayList<>();
    // Slot the next single pick replaces; -1 adds the pick at the end.
    private int replacePosition = -1;

    public UploadingHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The picked images in order; callers may remove entries.
     */
    public List<Image> getImages() {
        return images;
    }

    /**
     * Server paths of the held images whose upload has finished.
     */
    public List<String> getUploadedImagesPath() {
        List<String> paths = new ArrayList<>();
        for (Image image : images) {
            if (image.uploadedPath != null) {
                paths.add(image.uploadedPath);
            }
        }
        return paths;
    }

    public void setReplacePosition(int replacePosition) {
        this.replacePosition = replacePosition;
    }

    /**
     * Reads the picked image(s) of an ACTION_GET_CONTENT result, single or multiple.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            try {
                Image image = new Image(uri, MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri));
                if (replacePosition >= 0 && replacePosition < images.size()) {
                    images.set(replacePosition, image);
                    replacePosition = -1;
                } else {
                    images.add(image);
                }
                upload(image);
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        replacePosition = -1;
    }

    private void upload(final Image image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.icon.compress(Bitmap.CompressFormat.PNG, 80, bytes);
        Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
        params.put("product_image", new VolleyMultipartRequest.DataPart(System.currentTimeMillis() + ".png", bytes.toByteArray()));
        NetworkRequest<String> request = new NetworkRequest<>(activity, new NetworkRequest.ResponseListener<String>() {
            @Override
            public String parseData(String data) throws JSONException {
                // The reply's data.message is the stored image's path.
                JSONObject dataObject = JsonUtils.getJsonObject("data", new JSONObject(data));
                return dataObject.getString("message");
            }

            @Override
            public void onResponse(String path) {
                image.uploadedPath = path;
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
            }
        });
        request.setSoaRequest(true);
        request.setMultiPartRequest(true, params);
        request.execute(Constants.imageUploadUrl);
    }

    /**
     * A picked image: where it came from, its bitmap, and its server path once uploaded.
     */
    public static class Image {
        public final Uri uri;
        public final Bitmap icon;
        public String uploadedPath;

        Image(Uri uri, Bitmap icon) {
            this.uri = uri;
            this.icon = icon;
        }
    }
}
