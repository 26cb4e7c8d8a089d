// Stand-in for audioplayers' SoundPool load listener (under this obfuscated name): logs each
// loaded sample and forgets the sound ids of a failed load.
package xyz.lanreria.audioplayers.player;

import android.media.SoundPool;

import app.media.ResourceHandler;

import audio.AudioPlugin;

public final class j implements SoundPool.OnLoadCompleteListener {
    public final ResourceHandler manager;
    public final SoundPoolState state;

    public j(ResourceHandler manager, SoundPoolState state) {
        this.manager = manager;
        this.state = state;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        ((AudioPlugin) manager.first).log("Loaded " + sampleId + " with status " + status);
        if (status != 0) {
            state.players.remove(sampleId);
        }
    }
}
