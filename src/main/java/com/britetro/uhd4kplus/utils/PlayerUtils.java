/*
 * Launches playback and provides the ExoPlayer track picker. play sends a link either to one of
 * the app's own player screens, with stream_link and stream_name extras, or to an external app
 * through ACTION_VIEW. hasTrackOptions and createDialog share firstTrackRenderer, so the dialog
 * opens on the same renderer whose presence enabled it. The dialog's dismiss is passed on to the
 * caller's listener.
 */
package com.britetro.uhd4kplus.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.britetro.uhd4kplus.active.R;
import com.britetro.uhd4kplus.ui.vod_exo.VodActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

import vlc.VlcVodActivity;

/**
 * The players: the chosen player for a movie or an episode, and the live player's track choice
 * (whether there are tracks to choose, and the dialog that chooses them).
 */
public class PlayerUtils {

    /** The apps of the external players 2 (MX Player) and 3 (VLC External Player). */
    private static final String[] EXTERNAL_PLAYERS = {"com.mxtech.videoplayer.ad", "org.videolan.vlc"};

    /**
     * Plays the link with the player of that index of the player list: 0 the VLC screen, 1 the
     * ExoPlayer screen, 2 and 3 the external player apps.
     */
    public static void play(Activity activity, int player, String link, String name) {
        // Index 0 opens the VLC screen; 1, and any negative value, opens VodActivity.
        if (player <= 1) {
            activity.startActivity(new Intent(activity, player == 0 ? VlcVodActivity.class : VodActivity.class)
                    .putExtra("stream_link", link).putExtra("stream_name", name));
            return;
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(link), "video/*")
                .setPackage(EXTERNAL_PLAYERS[player - 2]).putExtra("title", name);
        try {
            activity.startActivity(view);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.player_not_installed, Toast.LENGTH_LONG).show();
        }
    }

    /** The first renderer with video, audio or text tracks, or -1. */
    private static int firstTrackRenderer(DefaultTrackSelector trackSelector) {
        // With no selector, or no tracks mapped yet (before the player has prepared media), the
        // result is -1.
        MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (info == null) return -1;
        for (int i = 0; i < info.getRendererCount(); i++) {
            int type = info.getRendererType(i);
            // Only video, audio and text renderers with at least one track group count. For
            // renderers [video with no groups, audio with two groups], the result is 1.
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
        // Held in plain fields that are set only here.
        dialog.trackSelector = trackSelector;
        dialog.onDismiss = onDismiss;
        return dialog;
    }

    public static class TrackDialog extends DialogFragment {
        DefaultTrackSelector trackSelector;
        DialogInterface.OnDismissListener onDismiss;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on the renderer that firstTrackRenderer picks and applies the choices through
            // trackSelector.
            return new TrackSelectionDialogBuilder(requireContext(), getString(R.string.tracks), trackSelector,
                    firstTrackRenderer(trackSelector)).build();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Forwarded after the fragment's own dismiss handling; the listener is optional.
            if (onDismiss != null) onDismiss.onDismiss(dialog);
        }
    }
}
