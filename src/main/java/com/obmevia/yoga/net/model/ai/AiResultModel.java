/*
 * Serializable result holder with public fields: both lists start null, images starts empty, and
 * the numbers start at zero.
 */
package com.obmevia.yoga.net.model.ai;

import java.io.Serializable;
import java.util.List;

public class AiResultModel implements Serializable {
    public int actionId = 0;
    public int duration = 0;

    public String images = "";
    public List<Double> scoreList = null;
    public List<ActionDesVo> actionDes = null;
    public double progressA = 0;
    public double progressB = 0;
    public double progressC = 0;


}
