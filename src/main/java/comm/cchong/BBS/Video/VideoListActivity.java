/*
 * Sets this screen's title from the "d5" string extra, which the plan's video entries pass through
 * NV.open.
 */
package comm.cchong.BBS.Video;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

/** Titled by the "d5" extra. */
public class VideoListActivity extends CCSupportNetworkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("d5"));
    }
}
