package com.britetro.uhd4kplus.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

/**
 * The live player's track choice: whether there are tracks to choose, and the dialog that
 * chooses them.
 */
public class PlayerUtils {

    /** The first renderer with video, audio or text tracks, or -1. */
    private static int firstTrackRenderer(DefaultTrackSelector trackSelector) {
        MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (info == null) return -1;
        for (int i = 0; i < info.getRendererCount(); i++) {
            int type = info.getRendererType(i);
            if ((type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT)
                    && info.getTrackGroups(i).length > 0) {
                return i;
            }
        }
        return -1;
    }

    public static boolean hasTrackOptions(DefaultTrackSelector trackSelector) {
        return firstTrackRenderer(trackSelector) >= 0;
    }

    public static DialogFragment createDialog(DefaultTrackSelector trackSelector,
                                              DialogInterface.OnDismissListener onDismiss) {
        TrackDialog dialog = new TrackDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismiss = onDismiss;
        return dialog;
    }

    public static class TrackDialog extends DialogFragment {
        DefaultTrackSelector trackSelector;
        DialogInterface.OnDismissListener onDismiss;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new TrackSelectionDialogBuilder(requireContext(), "Tracks", trackSelector,
                    firstTrackRenderer(trackSelector)).build();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (onDismiss != null) onDismiss.onDismiss(dialog);
        }
    }
}
