// Stand-in for the Giphy SDK's view binding of gph_smart_video_preview_item (not served here).
package b2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VideoPreviewBinding {
    public final ConstraintLayout root;

    private VideoPreviewBinding(ConstraintLayout root) {
        this.root = root;
    }

    public static VideoPreviewBinding bind(View v) {
        return new VideoPreviewBinding((ConstraintLayout) v);
    }
}
