/*
 * Pins down PoseAngleCalculator. angleAt measures the angle at its first point, and scoreFromAngle
 * steps down by ten for each offset away from the standard, with strict mode tightening full
 * marks.
 */
package com.valmedor.yogasdk.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The geometry under every pose score. */
@RunWith(RobolectricTestRunner.class)
public class PoseAngleCalculatorTest {
    private static final PoseAngleCalculator CALC = PoseAngleCalculator.INSTANCE;

    @Test
    public void theAngleIsTakenAtTheFirstPoint() {
        Double[] corner = {0.0, 0.0};
        Double[] up = {0.0, 3.0};
        Double[] right = {4.0, 0.0};
        assertEquals(90.0, CALC.angleAt(corner, up, right), 1e-9);
        // Measured at (0,3) between (0,0) and (4,0), the 3-4-5 triangle gives acos(9/15), about
        // 53.13 degrees.
        assertEquals(53.13, CALC.angleAt(up, corner, right), 0.01);
    }

    @Test
    public void scoresStepDownEachOffsetAwayAndABoundaryFallsToTheLowerStep() {
        assertEquals(100.0, CALC.scoreFromAngle(95, 90, 10, false), 0);
        // 100 is exactly one offset of 10 from 90 and scores 90, not 100; 65 is 25 off and scores
        // 80, and 130 is 40 off and scores 60.
        assertEquals(90.0, CALC.scoreFromAngle(100, 90, 10, false), 0);
        assertEquals(80.0, CALC.scoreFromAngle(65, 90, 10, false), 0);
        assertEquals(70.0, CALC.scoreFromAngle(125, 90, 10, false), 0);
        assertEquals(60.0, CALC.scoreFromAngle(130, 90, 10, false), 0);
        // Strict: full marks only within 2 of the standard, one step lower after that.
        assertEquals(100.0, CALC.scoreFromAngle(91, 90, 10, true), 0);
        assertEquals(90.0, CALC.scoreFromAngle(92, 90, 10, true), 0);
        // At 30 off, the normal score would be 70; strict mode gives 60.
        assertEquals(60.0, CALC.scoreFromAngle(120, 90, 10, true), 0);
    }
}
