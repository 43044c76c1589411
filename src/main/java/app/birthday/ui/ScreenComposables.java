/*
 * Holds forty-one ComposableLambda singletons for screen content, each built once when the class
 * loads and shared by every composition that uses it. Each one wraps a EmptyContent or
 * ButtonLabelContent instance whose integer picks which body runs. The integers are not in field
 * order and the two classes use overlapping numbers, so the wrapper class and the number together
 * identify a body. The first argument is the group key Compose uses to match the lambda across
 * recompositions, so each key must stay unchanged. Every entry passes false as the tracked flag.
 */
package app.birthday.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenComposables {
    /**
     * lambda1 to lambda10 all wrap EmptyContent, using numbers 5, 6, 10, 16, 18, 19, 20, 21,
     * 22 and 24 in that order.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1558440567, false, new EmptyContent(5));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(447691931, false, new EmptyContent(6));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(2147278483, false, new EmptyContent(10));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1776853572, false, new EmptyContent(16));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1947693029, false, new EmptyContent(18));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-2118532486, false, new EmptyContent(19));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1983514578, false, new EmptyContent(20));
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-167968557, false, new EmptyContent(21));
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-1096348726, false, new EmptyContent(22));
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1205967693, false, new EmptyContent(24));
    /**
     * lambda11 to lambda16 continue with EmptyContent numbers 9, 15, 23, 25, 26 and 27,
     * filling gaps left by the earlier run.
     */
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(2121038674, false, new EmptyContent(9));
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1153077745, false, new EmptyContent(15));
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(185116816, false, new EmptyContent(23));
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-782844113, false, new EmptyContent(25));
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(179072722, false, new EmptyContent(26));
    public static final ComposableLambda lambda16 = ComposableLambdaKt.composableLambdaInstance(-1859796073, false, new EmptyContent(27));
    /**
     * lambda17 and lambda19 are the first ButtonLabelContent entries, numbers 19 and 20, with
     * EmptyContent 28 between them in lambda18.
     */
    public static final ComposableLambda lambda17 = ComposableLambdaKt.composableLambdaInstance(883516728, false, new ButtonLabelContent(19));
    public static final ComposableLambda lambda18 = ComposableLambdaKt.composableLambdaInstance(249900819, false, new EmptyContent(28));
    public static final ComposableLambda lambda19 = ComposableLambdaKt.composableLambdaInstance(2091870028, false, new ButtonLabelContent(20));
    /**
     * From lambda20 the ButtonLabelContent numbers restart at 4 and climb to 13 by lambda31, so slots
     * 4 to 18 appear in order after 19 and 20 have already been used above.
     */
    public static final ComposableLambda lambda20 = ComposableLambdaKt.composableLambdaInstance(1694085898, false, new ButtonLabelContent(4));
    public static final ComposableLambda deleteButtonText = ComposableLambdaKt.composableLambdaInstance(1506953992, false, new ButtonLabelContent(5));
    public static final ComposableLambda cancelButtonText = ComposableLambdaKt.composableLambdaInstance(1933508490, false, new ButtonLabelContent(6));
    /**
     * lambda23 and lambda24 interrupt the ButtonLabelContent run with EmptyContent numbers 7 and
     * 8.
     */
    public static final ComposableLambda lambda23 = ComposableLambdaKt.composableLambdaInstance(354832207, false, new EmptyContent(7));
    public static final ComposableLambda lambda24 = ComposableLambdaKt.composableLambdaInstance(88639790, false, new EmptyContent(8));
    public static final ComposableLambda lambda25 = ComposableLambdaKt.composableLambdaInstance(-250456418, false, new ButtonLabelContent(7));
    public static final ComposableLambda lambda26 = ComposableLambdaKt.composableLambdaInstance(1552175312, false, new ButtonLabelContent(8));
    public static final ComposableLambda lambda27 = ComposableLambdaKt.composableLambdaInstance(1802573751, false, new ButtonLabelContent(9));
    public static final ComposableLambda lambda28 = ComposableLambdaKt.composableLambdaInstance(-771350407, false, new ButtonLabelContent(10));
    public static final ComposableLambda lambda29 = ComposableLambdaKt.composableLambdaInstance(1116232309, false, new ButtonLabelContent(11));
    public static final ComposableLambda lambda30 = ComposableLambdaKt.composableLambdaInstance(-1317107700, false, new ButtonLabelContent(12));
    public static final ComposableLambda lambda31 = ComposableLambdaKt.composableLambdaInstance(-576818467, false, new ButtonLabelContent(13));
    /**
     * The remaining fields come in pairs: EmptyContent 11 and 12, ButtonLabelContent 14 and 15,
     * EmptyContent 13 and 14, then ButtonLabelContent 16 to 18.
     */
    public static final ComposableLambda lambda32 = ComposableLambdaKt.composableLambdaInstance(-451662728, false, new EmptyContent(11));
    public static final ComposableLambda lambda33 = ComposableLambdaKt.composableLambdaInstance(-666491881, false, new EmptyContent(12));
    public static final ComposableLambda lambda34 = ComposableLambdaKt.composableLambdaInstance(-920518360, false, new ButtonLabelContent(14));
    public static final ComposableLambda lambda35 = ComposableLambdaKt.composableLambdaInstance(-180229127, false, new ButtonLabelContent(15));
    public static final ComposableLambda lambda36 = ComposableLambdaKt.composableLambdaInstance(-55073388, false, new EmptyContent(13));
    public static final ComposableLambda lambda37 = ComposableLambdaKt.composableLambdaInstance(-269902541, false, new EmptyContent(14));
    public static final ComposableLambda lambda38 = ComposableLambdaKt.composableLambdaInstance(-1390014547, false, new ButtonLabelContent(16));
    public static final ComposableLambda lambda39 = ComposableLambdaKt.composableLambdaInstance(-321755558, false, new ButtonLabelContent(17));
    public static final ComposableLambda lambda40 = ComposableLambdaKt.composableLambdaInstance(1849107816, false, new ButtonLabelContent(18));
    /**
     * lambda41 uses EmptyContent 17, completing the run 5 through 28 for EmptyContent in
     * this class.
     */
    public static final ComposableLambda lambda41 = ComposableLambdaKt.composableLambdaInstance(493091237, false, new EmptyContent(17));
}
