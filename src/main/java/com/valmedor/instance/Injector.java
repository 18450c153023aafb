/*
 * Holds the pose detector and image helper in static volatile fields shared by the AI screens, and
 * builds a new scorer for each pose name. init replaces both fields with new objects. release
 * clears both fields first and only then closes the detector, so a later read gets null, never a
 * detector that is being closed. Scorers are never cached: each getPoseScorer call wires new
 * feedback objects into a new scorer and has it set its targets.
 */
package com.valmedor.instance;

import android.content.Context;

import com.valmedor.yogasdk.utilities.ImageHelper;

import app.pose.check.ArmPriorityScorer;
import app.pose.check.ArmsLegsWaistsTPose;
import app.pose.check.ArmsLegsWaistsWeightedTPose;
import app.pose.check.ArmsShouldersElbowHipAnkleTPose;
import app.pose.check.ArmsWaistsLegsTPose;
import app.pose.check.BothArmsScorer;
import app.pose.check.ComboScorer;
import app.pose.check.HigherScoreArmsLegShoulderKnees;
import app.pose.check.HigherScoreArmsLegsElbowKnees;
import app.pose.check.HigherScoreHandAnkle;
import app.pose.check.HigherScoreWaistLegShoulders;
import app.pose.check.LegPriorityScorer;
import app.pose.check.LegsShouldersWaistTPose;
import app.pose.check.PoseScorer;
import app.pose.check.ShoulderScorer;
import app.pose.check.ShouldersLegsWaistsTPose;
import app.pose.check.ShouldersWaistsLegsTPose;
import app.pose.check.TPoseArmsHandAnkleCheck;
import app.pose.check.TPoseArmsLegsWaists;
import app.pose.check.TPoseBothArmsShouldersKnees;
import app.pose.check.TPoseHandAnkleDistanceCheck;
import app.pose.check.TPoseLeftArmCheck;
import app.pose.check.TPoseLegsShouldersArmsCheck;
import app.pose.check.TPoseRightArmCheck;
import app.pose.check.TPoseWaistsLegsShoulderCheck;
import app.pose.check.TwoAngleScorer;
import app.pose.check.WaistPriorityScorer;
import pose.feedback.ArmAngleScorer;
import pose.feedback.BilateralHandAnkleDistanceFeedback;
import pose.feedback.ElbowHandAnkleAngleFeedback;
import pose.feedback.ElbowKneeDistanceFeedback;
import pose.feedback.HandAnkleDistanceFeedback;
import pose.feedback.HandKneeAnkleAngleFeedback;
import pose.feedback.LegStraightnessFeedback;
import pose.feedback.ShoulderFeedback;
import pose.feedback.ShoulderHandAnkleAngleFeedback;
import pose.feedback.ShoulderKneeDistanceFeedback;
import pose.feedback.ShoulderStraightnessFeedback;
import pose.feedback.WaistFeedback;
import yoga.detect.BlankPoseDetector;
import yoga.detect.PoseDetector;

/**
 * Hands the AI screens their pose detector, image helper and scorers. TeachingImageActivity calls
 * init before its fragments start and release when it is destroyed; outside that window the
 * detector and the image helper are null.
 */
public final class Injector {

    /**
     * Volatile makes a value written by init or release on one thread visible to the next read on
     * any other thread.
     */
    private static volatile PoseDetector poseDetector;
    private static volatile ImageHelper imageHelper;

    private Injector() {
    }

    public static void init(Context context) {
        // The context argument is not read; calling init again simply replaces both objects.
        poseDetector = new BlankPoseDetector();
        imageHelper = new ImageHelper();
    }

    public static void release() {
        // The detector goes into a local and the field is cleared before close, so no getter hands
        // out a detector that is mid-close.
        PoseDetector detector = poseDetector;
        poseDetector = null;
        imageHelper = null;
        if (detector != null) {
            try {
                // Any exception from close is dropped, so release always finishes with both fields
                // null.
                detector.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Null before init and after release, so each caller has to check for null.
     */
    public static PoseDetector getPoseDetector() {
        return poseDetector;
    }

    public static ImageHelper getImageHelper() {
        return imageHelper;
    }

    /**
     * A new scorer, targets set, for "TPose", "RaiseLeftArm", "RaiseRightArm" or a pose name of
     * ScoreIconResolver.getPoseName; null for any other key.
     */
    public static PoseScorer getPoseScorer(String poseName) {
        // Example: "TPose" yields a TPoseLegsShouldersArmsCheck whose setTargets runs once, while
        // "Tpose" returns null because the switch matches exact strings.
        PoseScorer scorer = newScorer(poseName);
        if (scorer != null) {
            scorer.setTargets();
        }
        return scorer;
    }

    /**
     * Each scorer gets the feedbacks its constructor parameters name: arms are the angle between
     * the arms (ArmAngleScorer), legs the knee angle of both legs (also where setTargets names a
     * side: LegStraightnessFeedback is the only knee feedback), shoulders the shoulder angle of
     * both sides unless setTargets names a side (then ShoulderFeedback), and waists the one-sided
     * WaistFeedback, the only shoulder-hip-knee feedback. The scorers mean both sides by an empty
     * tag, and the tree has no two-sided waist feedback, so a waist check set with an empty tag
     * scores 0 and never warns. Each pose name is matched to the scorer whose targets (set in its
     * setTargets) fit that pose.
     */
    private static PoseScorer newScorer(String poseName) {
        // A switch on a null String throws NullPointerException, so getPoseScorer needs a non-null
        // name.
        switch (poseName) {
            case "TPose":
                // Every case builds fresh feedback objects, so two scorers for the same pose share
                // none of them.
                return new TPoseLegsShouldersArmsCheck(new LegStraightnessFeedback(),
                        new ShoulderStraightnessFeedback(), new ArmAngleScorer());
            case "RaiseLeftArm":
                // The two shoulder parameters get two separate ShoulderFeedback objects rather
                // than one shared object.
                return new TPoseLeftArmCheck(new ShoulderFeedback(), new ShoulderFeedback(),
                        new LegStraightnessFeedback());
            case "RaiseRightArm":
                return new TPoseRightArmCheck(new ShoulderFeedback(), new ShoulderFeedback(),
                        new LegStraightnessFeedback());
            // Both keys reach one scorer, and only these exact spellings match, including the
            // lower-case first letter and the spaces.
            case "padangushthasana":
            case "Adho Mukha Shivanasana":
                return new ComboScorer(new ArmAngleScorer(), new WaistFeedback(),
                        new LegStraightnessFeedback());
            case "Utkatasana":
                return new HigherScoreWaistLegShoulders(new WaistFeedback(),
                        new LegStraightnessFeedback(), new ShoulderStraightnessFeedback());
            case "VirabhadrasanaC":
                // VirabhadrasanaC and VirabhadrasanaD get the same three feedback types in the
                // same order; only the scorer class differs.
                return new ArmsLegsWaistsWeightedTPose(new ArmAngleScorer(),
                        new LegStraightnessFeedback(), new WaistFeedback());
            case "VirabhadrasanaD":
                return new ArmsLegsWaistsTPose(new ArmAngleScorer(), new LegStraightnessFeedback(),
                        new WaistFeedback());
            case "VirabhadrasanaA":
                // Both leg parameters get their own LegStraightnessFeedback, and this pose has no
                // arm feedback.
                return new LegPriorityScorer(new LegStraightnessFeedback(),
                        new LegStraightnessFeedback(), new WaistFeedback());
            case "VirabhadrasanaB":
                return new WaistPriorityScorer(new WaistFeedback(), new LegStraightnessFeedback(),
                        new ArmAngleScorer());
            case "PhalakasanaB":
                return new TPoseWaistsLegsShoulderCheck(new WaistFeedback(),
                        new LegStraightnessFeedback(), new ShoulderHandAnkleAngleFeedback());
            case "PhalakasanaA":
                return new ShouldersLegsWaistsTPose(new ShoulderStraightnessFeedback(),
                        new LegStraightnessFeedback(), new WaistFeedback());
            case "Navasana":
                return new ArmPriorityScorer(new ArmAngleScorer(), new WaistFeedback(),
                        new LegStraightnessFeedback());
            case "ArdhaUttanasana":
                return new ArmsWaistsLegsTPose(new ArmAngleScorer(), new WaistFeedback(),
                        new LegStraightnessFeedback());
            case "MarjarasanaC":
                // MarjarasanaC and MarjarasanaB use the same three feedback types in a different
                // order, and each goes to the constructor parameter at its position.
                return new LegsShouldersWaistTPose(new LegStraightnessFeedback(),
                        new ShoulderStraightnessFeedback(), new WaistFeedback());
            case "MarjarasanaB":
                return new ShouldersWaistsLegsTPose(new ShoulderStraightnessFeedback(),
                        new WaistFeedback(), new LegStraightnessFeedback());
            case "Balasana":
                // The only scorer here built from two feedbacks; every other case passes three.
                return new TwoAngleScorer(new WaistFeedback(), new LegStraightnessFeedback());
            case "UtthitaTrikonasana":
                return new HigherScoreHandAnkle(new ArmAngleScorer(), new LegStraightnessFeedback(),
                        new HandAnkleDistanceFeedback());
            case "UtthitaPashvakonasanaA":
                return new HigherScoreArmsLegsElbowKnees(new ArmAngleScorer(),
                        new LegStraightnessFeedback(), new ElbowKneeDistanceFeedback());
            case "UtthitaPashvakonasanaB":
                return new HigherScoreArmsLegShoulderKnees(new ArmAngleScorer(),
                        new LegStraightnessFeedback(), new ShoulderKneeDistanceFeedback());
            case "ArdhaVasisthasana":
                return new TPoseArmsLegsWaists(new ArmAngleScorer(), new LegStraightnessFeedback(),
                        new WaistFeedback());
            case "Bujangasana":
                // The only pose that uses ElbowHandAnkleAngleFeedback, just as
                // UrdhvaMukhaSvanasana below is the only one that uses HandKneeAnkleAngleFeedback.
                return new ArmsShouldersElbowHipAnkleTPose(new ArmAngleScorer(),
                        new ShoulderStraightnessFeedback(), new ElbowHandAnkleAngleFeedback());
            case "UrdhvaMukhaSvanasana":
                return new TPoseBothArmsShouldersKnees(new ArmAngleScorer(),
                        new ShoulderStraightnessFeedback(), new HandKneeAnkleAngleFeedback());
            case "ArdhaPurvattanasana":
                return new BothArmsScorer(new ArmAngleScorer(), new WaistFeedback(),
                        new LegStraightnessFeedback());
            case "Purvattanasana":
                return new ShoulderScorer(new WaistFeedback(), new ArmAngleScorer(),
                        new ShoulderHandAnkleAngleFeedback());
            case "SetuBandhasana":
                // SetuBandhasana and UrdhvaDhanurasana use the bilateral hand-ankle distance,
                // while UtthitaTrikonasana uses the one-sided HandAnkleDistanceFeedback.
                return new TPoseHandAnkleDistanceCheck(new BilateralHandAnkleDistanceFeedback(),
                        new WaistFeedback(), new LegStraightnessFeedback());
            case "UrdhvaDhanurasana":
                return new TPoseArmsHandAnkleCheck(new ArmAngleScorer(),
                        new BilateralHandAnkleDistanceFeedback(), new ShoulderHandAnkleAngleFeedback());
            default:
                // An unknown key builds nothing, so getPoseScorer skips setTargets and returns
                // null to its caller.
                return null;
        }
    }
}
