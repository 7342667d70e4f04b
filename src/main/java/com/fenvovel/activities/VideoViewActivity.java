/*
 * Plays a YouTube video, whose id arrives as the "yt_code" extra, in a full-screen WebView.
 * onCreate enables JavaScript and media autoplay, then loads an HTML page that embeds the player.
 * The lifecycle methods pause, resume and destroy the WebView along with the activity.
 */
package com.fenvovel.activities;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.fenvovel.R;
import com.fenvovel.utils.CommonUtils;

public class VideoViewActivity extends ShopcluesBaseActivity {
    private   ImageView imgCross;
    private WebView youtubeWebView;
    /**
     * Null when no extras arrived, and passed to loadYTVideoInWebView as is.
     */
    private String      ytCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommonUtils.changeStatusBarColor(this);
        setContentView(R.layout.activity_video_view);

        if (getIntent().getExtras() != null)
            ytCode = getIntent().getExtras().getString("yt_code");

        // slide up animation
        overridePendingTransition(R.anim.slide_out_up, R.anim.stay);

        youtubeWebView = (WebView) findViewById(R.id.wv_youtube);

        youtubeWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = youtubeWebView.getSettings();
        // JavaScript is needed for the embedded iframe API script that starts playback.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // That setting exists only from API 17; turning it off lets playVideo start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            webSettings.setMediaPlaybackRequiresUserGesture(false);

        youtubeWebView.setWebChromeClient(new WebChromeClient());

        loadYTVideoInWebView(ytCode);

    }

    @Override
    protected void onResume() {
        super.onResume();
        youtubeWebView.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing the WebView before super stops playback as the activity leaves the foreground.
        youtubeWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super so the WebView's resources are released along with the activity.
        youtubeWebView.destroy();
        super.onDestroy();
    }

    void loadYTVideoInWebView(String ytCode) {
        // The id is URL-encoded into the embed path, so characters such as '/' or '?' in it cannot
        // alter the URL. A quote, which Uri.encode keeps, is escaped so it cannot end the src
        // attribute. The iframe API calls onYouTubeIframeAPIReady, which starts playback once
        // the player reports ready.
        String frameVideo = "<html><body style='margin:0px;padding:0px;'>\n" +
                "        <script type='text/javascript' src='https://www.youtube.com/iframe_api'></script>" +
                "<script type='text/javascript'>\n" +
                "                var player;\n" +
                "        function onYouTubeIframeAPIReady()\n" +
                "        {player=new YT.Player('playerId',{events:{onReady:onPlayerReady}})}\n" +
                "        function onPlayerReady(event){player.playVideo();}\n" +
                "        </script>\n" +
                "        <iframe id='playerId' type='text/html' width='100%' height='360'\n" +
                "        src='https://www.youtube.com/embed/" + String.valueOf(Uri.encode(ytCode)).replace("'", "%27") + "?enablejsapi=1&autoplay=1' frameborder='0'>\n" +
                "        </body></html>";
        // Uses a youtube.com base URL instead of loadData, so the inline page loads as if it came
        // from that site.
        youtubeWebView.loadDataWithBaseURL("http://www.youtube.com", frameVideo, "text/html", "utf-8", null);
    }
}
