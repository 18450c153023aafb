/*
 * Static lookup tables keyed by pose position 1 to 24 or by a grade letter: a drawable resource
 * for a grade, a score threshold for each pose, and the pose's name. Positions or grades that are
 * not listed fall back to 0, 80 or an empty string depending on the table.
 */
package app.common;

import com.obmevia.yoga.R;

public class ScoreIconResolver {

    /** 等级评分 */
    public static int getGradeIconRes(String grade) {
        // Matching is exact and case-sensitive, so "a" or "A " returns 0; a null grade throws
        // NullPointerException, because switch on a String calls hashCode.
        switch (grade) {
            case "A":
                return R.drawable.yoga_grade_a;
            case "A+":
                return R.drawable.yoga_grade_a_add;
            case "A-":
                return R.drawable.yoga_grade_a_min;
            case "B":
                return R.drawable.yoga_grade_b;
            case "B+":
                return R.drawable.yoga_grade_b_add;
            case "B-":
                return R.drawable.yoga_grade_b_min;
            case "C":
                return R.drawable.yoga_grade_c;
            case "S":
                return R.drawable.yoga_grade_s;
        }
        // Any string not listed above, including "C+" and "C-", returns 0, which is never a valid
        // resource id.
        return 0;
    }

    /** 每个动作的中间阈值 */
    public static int getScoreThreshold(int position) {
        // The listed 80 cases share one label with default, so any position outside 1 to 24, such
        // as 0 or 25, also gets 80; e.g. position 9 gives 90 and position 24 gives 95.
        switch (position){
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 11:
            case 13:
            case 15:
            case 18:
            case 19:
            default:
                return  80;
            case 2:
            case 7:
            case 12:
            case 14:
            case 16:
            case 17:
            case 20:
            case 23:
                return 85;
            case 9:
            case 10:
            case 21:
            case 22:
                return 90;
            case 24:
                return 95;
        }
    }

    /** 每个动作的名称 */
    public static String getPoseName(int position) {
        // Each position 1 to 24 returns one name; any other position returns an empty string.
        switch (position){
            case 1:
                return  "padangushthasana";
            case 2:
                return "Utkatasana";
            case 3:
                return "VirabhadrasanaC";
            case 4:
                return "VirabhadrasanaD";
            case 5:
                return "VirabhadrasanaA";
            case 6:
                return "VirabhadrasanaB";
            case 7:
                return "PhalakasanaB";
            case 8:
                return "PhalakasanaA";
            case 9:
                return "Navasana";
            case 10:
                return "ArdhaUttanasana";
            case 11:
                return "MarjarasanaC";
            case 12:
                return "Adho Mukha Shivanasana";
            case 13:
                return "Balasana";
            case 14:
                return "UtthitaTrikonasana";
            case 15:
                return "UtthitaPashvakonasanaA";
            case 16:
                return "UtthitaPashvakonasanaB";
            case 17:
                return "ArdhaVasisthasana";
            case 18:
                return "MarjarasanaB";
            case 19:
                return "Bujangasana";
            case 20:
                return "UrdhvaMukhaSvanasana";
            case 21:
                return "ArdhaPurvattanasana";
            case 22:
                return "Purvattanasana";
            case 23:
                return "SetuBandhasana";
            case 24:
                return "UrdhvaDhanurasana";
            default:
                return "";
        }
    }
}
