/*
 * Holds one guide player for the application, rebuilt on demand, and routes play and release calls
 * to it.
 */
package app.guide;

import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.player.BaseGuidePlayer;

public class GuidePlayerManager {

    private BaseGuidePlayer player;

    private GuidePlayerManager(){
        initPlayer();
    }

    private void initPlayer(){
        player = new BaseGuidePlayer(YogaApp.getInstance());
    }

    public static class SingletonHolder{
        public static GuidePlayerManager instance = new GuidePlayerManager();
    }

    public static GuidePlayerManager getInstance(){
        return SingletonHolder.instance;
    }

    public void play(String url, PlayerCompletionListener completionListener){
        // After release, the next play builds a fresh player on the application instance, so
        // release can safely come between uses.
        if (player == null){
            initPlayer();
        }
        if (player != null){
            player.play(url,completionListener);
        }
    }

    public void release(){
        if (player != null){
            player.release();
            // Clearing the field is what lets play rebuild the player later.
            player = null;
        }
    }
}
