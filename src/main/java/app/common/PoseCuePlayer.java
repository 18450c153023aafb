/*
 * Plays spoken cues for yoga poses by passing an mp3 path to GuidePlayerManager's shared instance.
 * Each public method takes a pose position from 1 to 24 and maps it to one clip: the three set
 * methods choose between two clips by firstTime, while playCueSetY and playCueSetX pick among
 * clips at random. A path is built as a folder prefix, a clip number and the suffix, for example
 * CUE_A1 + "1" + CUE_SUFFIX gives "A-1/A-1-1.mp3". A position that no case matches plays nothing.
 * The class keeps no state between calls.
 */
package app.common;

import java.util.Random;

import app.guide.GuidePlayerManager;

/**
 * <p>动作语音播报器</p>
 * <p>本类提供了多个无返回值方法，调用者可传入固定的参数</p>
 */
public class PoseCuePlayer {
    /**
     * Each prefix names a folder and the start of the file names inside it; a clip number and
     * CUE_SUFFIX complete the path.
     */
    private static final String CUE_Y1= "Y-1/Y-1-";
    private static final String CUE_A1= "A-1/A-1-";
    private static final String CUE_A2= "A-2/A-2-";
    private static final String CUE_B1= "B-1/B-1-";
    private static final String CUE_B2= "B-2/B-2-";
    private static final String CUE_B3= "B-3/B-3-";
    private static final String CUE_B4= "B-4/B-4-";
    private static final String CUE_B5= "B-5/B-5-";
    private static final String CUE_C1= "C-1/C-1-";
    private static final String CUE_C2= "C-2/C-2-";
    private static final String CUE_C3= "C-3/C-3-";
    private static final String CUE_C4= "C-4/C-4-";
    private static final String CUE_C5= "C-5/C-5-";
    private static final String CUE_C6= "C-6/C-6-";
    private static final String CUE_C7= "C-7/C-7-";
    private static final String CUE_C8= "C-8/C-8-";
    private static final String CUE_D1= "D-1/D-1-";
    private static final String CUE_E1= "E-1/E-1-";
    private static final String CUE_F1= "F-1/F-1-";
    private static final String CUE_G1= "G-1/G-1-";
    private static final String CUE_G2= "G-2/G-2-";
    private static final String CUE_X1= "X-1/X-1-";
    private static final String CUE_SUFFIX= ".mp3";

    /**
     * 套路A-1的语音播报
     * @param firstTime 是否是第一次做本动作
     */
    public static void  playCueSetA(int position, boolean firstTime) {
        // Every position from 1 to 24 has a case here, and many share a clip pair; positions 3 to
        // 6, 17 and 22 reuse B-1 clips, playing clip 5 the first time and clip 2 afterwards.
        switch (position){
            case 1:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 16:
            case 20:
            case 21:
            case 24:
                // The first-time clip is the odd-numbered one and the repeat clip follows it, e.g.
                // position 8 plays A-1-1 first, then A-1-2 on later calls.
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_A1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_A1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 2:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_A1+"3"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_A1+"4"+CUE_SUFFIX,null);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 17:
            case 22:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B1+"5"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 11:
            case 18:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_G1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_G1+"2"+CUE_SUFFIX,null);
                }
                break;
            // Position 13 has a single clip, so firstTime has no effect here.
            case 13:
                GuidePlayerManager.getInstance().play(CUE_B5+"1"+CUE_SUFFIX,null);
                break;
            case 19:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_A2+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_A2+"2"+CUE_SUFFIX,null);
                }
                break;
            case 23:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_D1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_D1+"2"+CUE_SUFFIX,null);
                }
                break;
        }
    }

    /**
     * 套路B-1的语音播报
     * @param firstTime 是否是第一次做本动作
     */
    public static void  playCueSetB(int position, boolean firstTime) {
        // Every position from 1 to 24 is covered; 11, 18 and 23 share the B-3 pair, and 4, 5, 6,
        // 15 and 16 share the C-5 pair.
        switch (position){
            case 1:
            case 2:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 3:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_C8+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C8+"2"+CUE_SUFFIX,null);
                }
                break;
            case 7:
            case 8:
            case 14:
            case 22:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_C1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 4:
            case 5:
            case 6:
            case 15:
            case 16:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_C5+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C5+"2"+CUE_SUFFIX,null);
                }
                break;
            case 9:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B2+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B2+"2"+CUE_SUFFIX,null);
                }
                break;
            // Position 12 uses the second pair in the B-2 folder, clips 3 and 4, while position 9
            // uses clips 1 and 2 of the same folder.
            case 12:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B2+"3"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B2+"4"+CUE_SUFFIX,null);
                }
                break;
            case 19:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B4+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B4+"2"+CUE_SUFFIX,null);
                }
                break;
                case 18:
            case 11:
            case 23:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B3+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B3+"2"+CUE_SUFFIX,null);
                }
                break;
            // Same clip pair as positions 3 to 6 in playCueSetA: B-1 clip 5 first, then clip 2.
            case 21:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B1+"5"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 10:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B1+"3"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B1+"4"+CUE_SUFFIX,null);
                }
                break;
            // Position 13 plays C-6 clip 1 regardless of firstTime.
            case 13:
                GuidePlayerManager.getInstance().play(CUE_C6+"1"+CUE_SUFFIX,null);
                break;
            case 24:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_D1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_D1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 17:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_A1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_A1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 20:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_G1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_G1+"2"+CUE_SUFFIX,null);
                }
                break;
        }
    }

    /**
     * 动作语音播报
     * @param firstTime 是否是第一次做本动作
     */
    public static void  playCueSetC(int position, boolean firstTime) {
        // Position 13 has no case in this switch, so it plays nothing in this set; the other 23
        // positions each map to a clip pair.
        switch (position){
            case 1:
            case 9:
            case 12:
            case 19:
            case 20:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_C1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C1+"2"+CUE_SUFFIX,null);
                }
                break;
            // The first-time clip for position 2 comes from the X-1 folder (clip 3), but later
            // calls play C-1 clip 2, the same repeat clip as positions 1, 9, 12, 19 and 20.
            case 2:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_X1+"3"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C1+"2"+CUE_SUFFIX,null);
                }
                break;

            case 3:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_C7+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C7+"2"+CUE_SUFFIX,null);
                }
                break;
            case 10:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_C3+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C3+"2"+CUE_SUFFIX,null);
                }
                break;
            case 4:
            case 5:
            case 6:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_A1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_A1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 14:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_D1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_D1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 15:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_E1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_E1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 16:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_F1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_F1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 11:
            case 18:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_C4+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C4+"2"+CUE_SUFFIX,null);
                }
                break;
            case 23:
            case 21:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_C2+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_C2+"2"+CUE_SUFFIX,null);
                }
                break;
            case 24:
            case 17:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_G1+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_G1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 7:
            case 8:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_B1+"5"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_B1+"2"+CUE_SUFFIX,null);
                }
                break;
            case 22:
                if(firstTime){
                    GuidePlayerManager.getInstance().play(CUE_G2+"1"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_G2+"2"+CUE_SUFFIX,null);
                }
                break;
        }

    }

    /**
     * 随机播放一条Y-1组语音
     */
    public static void playCueSetY(int position){
        // A new Random is drawn on each call and nextInt(2) gives 0 or 1, so each two-clip case is
        // an even split; the value is drawn even for positions that ignore it.
        Random random = new Random();
        int result = random.nextInt(2);
        // Position 1 always plays Y-1-1; other positions in 1 to 24 pick one of two clips, and
        // anything else hits default and plays nothing.
        switch (position){
            default:
                break;
            case 1:
                GuidePlayerManager.getInstance().play(CUE_Y1+"1"+CUE_SUFFIX,null);
                break;
            case 2:
                if(0 == result){
                    GuidePlayerManager.getInstance().play(CUE_Y1+"2"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_Y1+"3"+CUE_SUFFIX,null);
                }
                break;
            case 10:
                if(0 == result){
                    GuidePlayerManager.getInstance().play(CUE_Y1+"4"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_Y1+"5"+CUE_SUFFIX,null);
                }
                break;
            case 13:
                if(0 == result){
                    GuidePlayerManager.getInstance().play(CUE_Y1+"4"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_Y1+"6"+CUE_SUFFIX,null);
                }
                break;
            case 9:
                if(0 == result){
                    GuidePlayerManager.getInstance().play(CUE_Y1+"8"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_Y1+"9"+CUE_SUFFIX,null);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // Positions grouped here play Y-1-4 when result is 0 and Y-1-7 otherwise; this
                // last case needs no break because it ends the switch.
                if(0 == result){
                    GuidePlayerManager.getInstance().play(CUE_Y1+"4"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_Y1+"7"+CUE_SUFFIX,null);
                }
        }
    }

    /**
     * 随机播放一条X-1组语音
     */
    public static void playCueSetX(int position){
        // nextInt(4) gives 0 to 3, so a check of 1 >= result is true for 0 and 1, a 50% chance,
        // while the four-branch cases give each clip a 25% chance.
        Random random = new Random();
        int result = random.nextInt(4);
        switch (position){
            default:
                break;
            case 1:
            case 11:
            case 18:
                GuidePlayerManager.getInstance().play(CUE_X1+"1"+CUE_SUFFIX,null);
                break;
            case 2:
                // For position 2, results 0 and 1 play X-1-2 and results 2 and 3 play X-1-1.
                if(1 >= result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"2"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_X1+"1"+CUE_SUFFIX,null);
                }
                break;
            case 9:
                // Position 9 maps each of the four results to its own clip: 0 to X-1-1, 1 to
                // X-1-7, 2 to X-1-8, and 3 to X-1-9.
                if(0 == result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"1"+CUE_SUFFIX,null);
                } else if(1 == result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"7"+CUE_SUFFIX,null);
                } else  if(2 == result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"8"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_X1+"9"+CUE_SUFFIX,null);
                }
                break;
            case 10:
                if(0 == result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"1"+CUE_SUFFIX,null);
                } else if(1 == result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"3"+CUE_SUFFIX,null);
                } else  if(2 == result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"4"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_X1+"5"+CUE_SUFFIX,null);
                }
                break;
            case 13:
                if(1 >= result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"6"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_X1+"1"+CUE_SUFFIX,null);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // Half the draws play X-1-4 and the other half X-1-1 for every position in this
                // group.
                if(1 >= result){
                    GuidePlayerManager.getInstance().play(CUE_X1+"4"+CUE_SUFFIX,null);
                } else {
                    GuidePlayerManager.getInstance().play(CUE_X1+"1"+CUE_SUFFIX,null);
                }
        }
    }
}
