/*
 * Decides a set of outcome flags and a ratio by evaluating expressions over camera frame metadata,
 * two smoothed sample streams and histogram curves. Most computation routes through the static
 * dispatch, which picks a private body from the sum of its first two keys; the small instance
 * wrappers near the end exist to supply those keys. Construction builds eight expressions.
 * setFrame, accumulateVariance, setThreshold and setPrimaryCurve feed state; refresh derives the
 * estimates, feeds the mean smoother, evaluates the checks and stores a snapshot; checkTimeout and
 * checkReset evaluate with elapsed time. resetState freezes the curve and variance reading that ho
 * and so read, toReport formats the last snapshot, and the state-changing methods synchronize on
 * the instance.
 */
package com.jallelor.sdk.detector;

import android.content.Context;
import android.text.TextUtils;

import com.jallelor.sdk.cameray.ExifData;
import com.jallelor.sdk.cameray.FrameListener;
import com.jallelor.sdk.core.Formatter;
import com.jallelor.sdk.utils.Dispatcher;
import com.jallelor.sdk.utils.Smoother;

import java.util.Locale;

public class Estimator {

  /**
   * Set by each setFrame call, with 0.0 offered as the fallback, and rebound into every expression
   * evaluation.
   */
  private double baselineValue = 0.0; // a
  /**
   * Default 0.01, replaced by setFrame; it is the divisor in computeLogDecay, and validateEstimate
   * stops feeding the mean smoother while it exceeds 10.
   */
  private double tolerance = 0.01; // t
  /**
   * Starts at 0.0, which is the F every expression receives when built in the constructor;
   * setFrame and setThreshold replace it, and evaluateExpression rebinds the current value on each
   * call.
   */
  private double threshold = 0.0; // F

  /**
   * Recomputed by refresh as a copy of lastEstimate, replaced by the eyeOpenExpression result when
   * refresh is called with includeLight true.
   */
  private double currentEstimate = 0; // v
  /**
   * Set by refresh from offset or computeSpeed, then overwritten with currentEstimate by
   * resetState.
   */
  private double lastEstimate = 0; // vo

  /**
   * Set by refresh from computeTarget, which yields log2(n*n/t) or 0.0.
   */
  private double speedEstimate = 0; // e
  /**
   * Receives the calibration results that validateEstimate accepts; its reading is bound as c and
   * drives computeSpeed.
   */
  private final Smoother meanSmoother = new Smoother(0.4);
  /**
   * Taken from the frame in setFrame; a nonzero value replaces the computed log ratio as
   * lastEstimate in refresh, so 0.0 means no override.
   */
  private double offset = 0.0;

  /**
   * Fed by accumulateVariance; its reading backs s and the h function, and, once cached in
   * smoothedValue, so and ho.
   */
  private final Smoother varianceSmoother = new Smoother(0.4);
  private double scaleFactor = 1.8; // n
  /**
   * Null until resetState caches the variance reading; evaluateSmoothed uses the live reading
   * while it is null.
   */
  private Double smoothedValue = null;

  /**
   * Default 100.0, replaced by setFrame; hasSamples records whether the frame supplied it.
   */
  private double limit = 100.0; // i
  /**
   * Set from a millisecond duration in checkTimeout and checkReset, so 2500 ms becomes 2.5; bound
   * as p only there, since evaluateExpression does not bind p.
   */
  private double elapsedSeconds = 0.0; // p

  /**
   * Set by setPrimaryCurve and looked up by the h function.
   */
  private Histogram primaryCurve;
  /**
   * Copy of primaryCurve taken by resetState; ho prefers it and uses primaryCurve while it is
   * null.
   */
  private Histogram secondaryCurve;

  /**
   * Last frame given to setFrame; buildSnapshot copies its metadata, or nulls while no frame has
   * arrived.
   */
  private ExifData frame = null;
  /**
   * Result of the last refresh; describeState returns an empty string until one exists.
   */
  private AnalysisMetrics snapshot = null;

  /**
   * These three record whether the last frame supplied limit, scaleFactor and tolerance, judged on
   * the raw fields before their defaults are offered.
   */
  private boolean hasSamples = false;
  private boolean hasAlternateSamples = false;
  private boolean hasMarker = false;
  /**
   * The outcome flags are set only when an expression result is exactly 1.0; any other number,
   * such as 0.999 or 2.0, leaves them false.
   */
  private boolean active = false;

  private boolean paused = false;
  private boolean finished = false;
  private boolean timedOut = false;
  private boolean reset = false;
  /**
   * Raw result of pauseExpression from refresh, not reduced to a flag; 1.0 until the first
   * refresh.
   */
  private double ratio = 1.0;

  // parse trees
  private Expression scoreExpression;

  private Expression headPoseExpression;

  private Expression timedOutExpression;

  private Expression eyeOpenExpression;
  private Expression resetExpression;
  private Expression pauseExpression;
  private Expression smileExpression;
  private Expression calibrationExpression;

  // external dependencies
  private final Context context;
  /**
   * Supplies the names each evaluation is run with and the labels in the report.
   */
  private final ClusterConfig strings;
  /**
   * Source of the value bound as z, read through readConfigValue.
   */
  private final FrameListener config;

  /**
   * Routes to the private bodies below; the body is chosen by the sum of the first two keys.
   */
  public static Object dispatch(Object[] args, int first, int second, int salt) {
    // Keys are added as ints, so a pair such as -1895980186 and 1895980186 sums to 0; every sum
    // outside 1 to 21, including 0, falls through to describeState. Each instance wrapper below
    // passes a pair whose sum picks its body; evaluateNamed, for example, passes -738978632 and
    // 738978638, which sum to 6.
    switch (first + second) {
      case 1:
        return evaluateSmoothed(args);
      case 2:
        return computeVariance(args);
      case 3:
        return computeLogRatio(args);
      case 4:
        return readConfigValue(args);
      case 5:
        return notEqualsOne(args);
      case 6:
        return evaluateExpression(args);
      case 7:
        return isAboveOrEqual(args);
      case 8:
        return buildParseTrees(args);
      case 9:
        return lookupGradient(args);
      case 10:
        return computeMeanSample(args);
      case 11:
        return averageThreeSamples(args);
      case 12:
        return computeSmoothedValue(args);
      case 13:
        return isAtMostBound(args);
      case 14:
        return computeLogDecay(args);
      case 15:
        return evaluateHeadOffset(args);
      case 16:
        return evaluateHeadPose(args);
      case 17:
        return greaterThanScore(args);
      case 18:
        return bothAreOne(args);
      case 19:
        return lessThanScore(args);
      case 20:
        return buildExpression(args);
      case 21:
        return validateEstimate(args);
      default:
        return describeState(args);
    }
  }

  /**
   * The dependencies are assigned before lollipop, whose keys sum to 8 and so run buildParseTrees;
   * every expression exists before refresh or either check can run, and each captures F = 0.0 at
   * this point.
   */
  Estimator(Context context, ClusterConfig strings, FrameListener config) {
    this.context = context;
    this.config = config;
    this.strings = strings;
    lollipop();
  }

  /**
   * All eight come from the same builder, reached with keys summing to 20, so they start out
   * alike; what each yields later depends on the name it is evaluated with.
   */
  private static Object buildParseTrees(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    // build parse trees
    estimator.scoreExpression = estimator.buildExpression();
    estimator.headPoseExpression = estimator.buildExpression();
    estimator.smileExpression = estimator.buildExpression();
    estimator.pauseExpression = estimator.buildExpression();
    estimator.eyeOpenExpression = estimator.buildExpression();
    estimator.timedOutExpression = estimator.buildExpression();
    estimator.resetExpression = estimator.buildExpression();
    estimator.calibrationExpression = estimator.buildExpression();
    return null;
  }

  /**
   * Value reported by the {@link FrameListener}, or zero when it reports none.
   */
  private static Object readConfigValue(Object[] args) {
    // Reached through computeAspect, whose keys sum to 4; the result is bound as z and stored in
    // each snapshot.
    Estimator estimator = (Estimator) args[0];
    final Number value;
    return ((value = estimator.config.getConfidence()) == null) ? 0.0 : value.doubleValue();
  }

  /**
   * Reached through evaluateNamed, whose keys sum to 6. Rebinds twelve variables from current
   * state in a fixed chain, each step taking the previous step's expression, then evaluates under
   * the given name; because each value is read afresh, anything refresh has just changed is
   * visible to the next evaluation.
   */
  private static Object evaluateExpression(Object[] args) {
    try {
      Estimator estimator = (Estimator) args[0];
      Expression expression = (Expression) args[1];
      String name = (String) args[2];
      try {
        // Derived inputs are recomputed on every call: c through computeMeanSample, s through
        // computeScale, so through computeOffset and z through computeAspect.
        Expression withA = (Expression) Expression.dispatch(
            new Object[]{expression, "a", estimator.baselineValue}, 231333821, -231333821,
            System.identityHashCode(expression));
        Expression withC = (Expression) Expression.dispatch(
            new Object[]{withA, "c", estimator.computeMeanSample()}, 231333821, -231333821,
            System.identityHashCode(withA));
        Expression withE = (Expression) Expression.dispatch(
            new Object[]{withC, "e", estimator.speedEstimate}, 231333821, -231333821,
            System.identityHashCode(withC));
        Expression withI = (Expression) Expression.dispatch(
            new Object[]{withE, "i", estimator.limit}, 231333821, -231333821,
            System.identityHashCode(withE));
        Expression withN = (Expression) Expression.dispatch(
            new Object[]{withI, "n", estimator.scaleFactor}, 231333821, -231333821,
            System.identityHashCode(withI));
        Expression withS = (Expression) Expression.dispatch(
            new Object[]{withN, "s", estimator.computeScale()}, 231333821, -231333821,
            System.identityHashCode(withN));
        Expression withSo = (Expression) Expression.dispatch(
            new Object[]{withS, "so", estimator.computeOffset()}, 231333821, -231333821,
            System.identityHashCode(withS));
        Expression withT = (Expression) Expression.dispatch(
            new Object[]{withSo, "t", estimator.tolerance}, 231333821, -231333821,
            System.identityHashCode(withSo));
        Expression withV = (Expression) Expression.dispatch(
            new Object[]{withT, "v", estimator.currentEstimate}, 231333821, -231333821,
            System.identityHashCode(withT));
        Expression withVo = (Expression) Expression.dispatch(
            new Object[]{withV, "vo", estimator.lastEstimate}, 231333821, -231333821,
            System.identityHashCode(withV));
        Expression withZ = (Expression) Expression.dispatch(
            new Object[]{withVo, "z", estimator.computeAspect()}, 231333821, -231333821,
            System.identityHashCode(withVo));
        Expression withF = (Expression) Expression.dispatch(
            new Object[]{withZ, "F", estimator.threshold}, 231333821, -231333821,
            System.identityHashCode(withZ));
        // Only this last step takes the name; A is not rebound here and keeps the value read when
        // the expression was built.
        return ((Double) Expression.dispatch(new Object[]{withF, name}, -1424819132, 1424819135,
            System.identityHashCode(withF))).doubleValue();
      } catch (Exception e) {
        // the dispatched calls can throw ParseException2 without declaring it
        if (e instanceof ParseException2) {
          // Wrapping gives callers the EvalException that evaluateNamed declares.
          throw new EvalException((ParseException2) e);
        }
        throw e;
      }
    } catch (Throwable thrown) {
      // Any other throwable leaves unchanged through sneakyThrow, without a checked-exception
      // declaration.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reached through the instance buildExpression, whose keys sum to 20. Each call starts from a
   * new Expression and chains registrations, each taking the previous result; the operator lambdas
   * route back into dispatch, so '>' with -906729935 and 906729952, summing to 17, reaches
   * greaterThanScore.
   */
  private static Object buildExpression(Object[] args) {
    final Estimator estimator = (Estimator) args[0];
    // clamp reaches averageThreeSamples with sum 11; '<' reaches lessThanScore with 19, '&'
    // bothAreOne with 18, '|' notEqualsOne with 5, and the symbols '£' and '€', standing for >=
    // and <=, reach isAboveOrEqual with 7 and isAtMostBound with 13. The comparisons are
    // registered with 10 in the first two numeric slots, '&' and '|' with 5.
    Expression empty = new Expression();

    // clamp function
    Expression withClamp = (Expression) Expression.dispatch(new Object[]{empty, "clamp",
        (Expression.Function5) (name, arguments) -> ((Double) dispatch(new Object[]{name, arguments}, -2122439402,
            2122439413, (int) System.currentTimeMillis())).doubleValue()},
        -1506500218, 1506500229, System.identityHashCode(empty));

    // add boolean operator >
    Expression withGreater = (Expression) Expression.dispatch(new Object[]{withClamp,
        new Expression.BinaryOperator('>', 10, 10, 66, false,
            (left, op, right) -> ((Double) dispatch(new Object[]{left, op, right}, -906729935, 906729952,
                (int) System.currentTimeMillis())).doubleValue())},
        1916577470, -1916577449, System.identityHashCode(withClamp));

    // add boolean operator <
    Expression withLess = (Expression) Expression.dispatch(new Object[]{withGreater,
        new Expression.BinaryOperator('<', 10, 10, 66, false,
            (left, op, right) -> ((Double) dispatch(new Object[]{left, op, right}, -1116405408, 1116405427,
                (int) System.currentTimeMillis())).doubleValue())},
        1916577470, -1916577449, System.identityHashCode(withGreater));

    // add boolean operator &
    Expression withAnd = (Expression) Expression.dispatch(new Object[]{withLess,
        new Expression.BinaryOperator('&', 5, 5, 66, false,
            (left, op, right) -> ((Double) dispatch(new Object[]{left, op, right}, 1947914768, -1947914750,
                (int) System.currentTimeMillis())).doubleValue())},
        1916577470, -1916577449, System.identityHashCode(withLess));

    // add boolean operator |
    Expression withOr = (Expression) Expression.dispatch(new Object[]{withAnd,
        new Expression.BinaryOperator('|', 5, 5, 66, false,
            (left, op, right) -> ((Double) dispatch(new Object[]{left, op, right}, 1490366828, -1490366823,
                (int) System.currentTimeMillis())).doubleValue())},
        1916577470, -1916577449, System.identityHashCode(withAnd));

    // add boolean operator >=
    Expression withAtLeast = (Expression) Expression.dispatch(new Object[]{withOr,
        new Expression.BinaryOperator('£', 10, 10, 66, false,
            (left, op, right) -> ((Double) dispatch(new Object[]{left, op, right}, -1319123221, 1319123228,
                (int) System.currentTimeMillis())).doubleValue())},
        1916577470, -1916577449, System.identityHashCode(withOr));

    // add boolean operator <=
    Expression withAtMost = (Expression) Expression.dispatch(new Object[]{withAtLeast,
        new Expression.BinaryOperator('€', 10, 10, 66, false,
            (left, op, right) -> ((Double) dispatch(new Object[]{left, op, right}, -1677905506, 1677905519,
                (int) System.currentTimeMillis())).doubleValue())},
        1916577470, -1916577449, System.identityHashCode(withAtLeast));

    // h goes through the instance evaluateHeadPose, whose keys sum to 16, and yields the primary
    // curve level at its argument scaled by 1/255.
    Expression withH = (Expression) Expression.dispatch(new Object[]{withAtMost, "h",
        (Expression.Function5) (name, arguments) -> estimator.evaluateHeadPose(name, arguments)},
        -1506500218, 1506500229, System.identityHashCode(withAtMost));

    // ho goes through keys summing to 15 to a body that ends in evaluateSmoothed, which prefers
    // the curve frozen by resetState.
    Expression withHo = (Expression) Expression.dispatch(new Object[]{withH, "ho",
        (Expression.Function5) (name, arguments) -> estimator.evaluateHeadOffset(name, arguments)},
        -1506500218, 1506500229, System.identityHashCode(withH));

    // A is read once here from ExpressionInputs and stays fixed for this expression.
    Expression withA = (Expression) Expression.dispatch(new Object[]{withHo, "A",
        ((Double) ExpressionInputs.dispatch(new Object[0], 2007661192, -2007661192,
            (int) System.currentTimeMillis())).doubleValue()},
        1063361472, -1063361460, System.identityHashCode(withHo));

    // F starts at the threshold current at build time; each evaluation rebinds it to the current
    // threshold.
    return (Expression) Expression.dispatch(new Object[]{withA, "F", estimator.threshold}, 231333821, -231333821,
        System.identityHashCode(withA));
  }

  /**
   * Reads one argument of the call and looks it up through scaleByFactor, whose keys sum to 9 and
   * reach lookupGradient.
   */
  private static Object evaluateHeadPose(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    Expression.Variable arguments = (Expression.Variable) args[2];
    double position = ((Double) Expression.Variable.dispatch(new Object[]{arguments}, 1392966099, -1392966099,
        System.identityHashCode(arguments))).doubleValue();
    return estimator.scaleByFactor(position);
  }

  /**
   * Same argument read as the h body, but routed through setThreshold2, whose keys sum to 1 and
   * reach evaluateSmoothed.
   */
  private static Object evaluateHeadOffset(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    Expression.Variable arguments = (Expression.Variable) args[2];
    double position = ((Double) Expression.Variable.dispatch(new Object[]{arguments}, 1392966099, -1392966099,
        System.identityHashCode(arguments))).doubleValue();
    return estimator.setThreshold2(position);
  }

  /**
   * Order matters: e, vo and v are set first so the expressions evaluated later in this method see
   * them, then resetDefaults runs validateEstimate, which feeds the mean smoother before the
   * active, paused and finished checks read c. A head-pose result of 1.0 sets active, while 0.5 or
   * 2.0 clears it.
   */
  final synchronized AnalysisMetrics refresh(final boolean includeLight) throws EvalException {
    // computeTarget reaches computeLogDecay, keys summing to 14.
    speedEstimate = computeTarget();
    // computeSpeed reaches computeLogRatio, keys summing to 3; a nonzero frame offset takes its
    // place.
    lastEstimate = (offset != 0.0) ?
        offset : computeSpeed();
    currentEstimate = lastEstimate;
    // With includeLight false, v stays equal to vo.
    if (includeLight) {
      currentEstimate = evaluateNamed(eyeOpenExpression, (String) ClusterConfig.dispatch(
          new Object[]{strings}, 1389489459, -1389489448, System.identityHashCode(strings)));
    }
    resetDefaults();
    active = (evaluateNamed(headPoseExpression, (String) ClusterConfig.dispatch(
        new Object[]{strings}, -1911696732, 1911696742, System.identityHashCode(strings))) != 1.0) ? false : true;
    paused = (evaluateNamed(scoreExpression, (String) ClusterConfig.dispatch(
        new Object[]{strings}, -268065078, 268065095, System.identityHashCode(strings))) != 1.0) ? false : true;
    finished = (evaluateNamed(smileExpression, (String) ClusterConfig.dispatch(
        new Object[]{strings}, -1051256573, 1051256585, System.identityHashCode(strings))) != 1.0) ? false : true;
    ratio = evaluateNamed(pauseExpression, (String) ClusterConfig.dispatch(
        new Object[]{strings}, 1015846441, -1015846433, System.identityHashCode(strings)));
    // Stored so that toReport can describe this state later.
    snapshot = buildSnapshot();
    return snapshot;
  }

  /**
   * Called from refresh while the lock is held. h and ho are sampled at the fixed argument 0.5,
   * and the frame metadata entries are null until setFrame has stored a frame.
   */
  private synchronized AnalysisMetrics buildSnapshot() {
    return new AnalysisMetrics(
        threshold,
        ((Double) ExpressionInputs.dispatch(new Object[0], 2007661192, -2007661192,
            (int) System.currentTimeMillis())).doubleValue(),
        baselineValue,
        computeMeanSample(),
        speedEstimate,
        scaleByFactor(0.5),
        setThreshold2(0.5),
        limit,
        hasSamples,
        scaleFactor,
        hasAlternateSamples,
        computeScale(),
        computeOffset(),
        tolerance,
        hasMarker,
        currentEstimate,
        computeAspect(),
        lastEstimate,
        finished,
        active,
        paused,
        ratio,
        timedOut,
        reset,
        elapsedSeconds,
        (frame != null) ? frame.getExposureTime() : null,
        (frame != null) ? frame.getIsoSpeed() : null,
        (frame != null) ? frame.getAperture() : null,
        (frame != null) ? frame.getFocalLength() : null,
        (frame != null) ? frame.getWhiteBalance() : null,
        (frame != null) ? frame.getFlash() : null,
        (frame != null) ? frame.getExposureBias() : null,
        (frame != null) ? frame.getBrightness() : null,
        (frame != null) ? frame.getShutterSpeed() : null,
        (frame != null) ? frame.getMeteringMode() : null,
        (frame != null) ? frame.getExposureMode() : null,
        (frame != null) ? frame.getSceneType() : null,
        (frame != null) ? frame.getGainControl() : null,
        (frame != null) ? frame.getSensingMethod() : null
    );
  }

  /**
   * Converts milliseconds to seconds, so 90000 becomes 90.0, and binds it as p on the stored
   * timeout expression before evaluating; only a result of exactly 1.0 counts as timed out. The
   * other variables are rebound from current state by evaluateNamed.
   */
  final synchronized boolean checkTimeout(long duration) throws EvalException {
    elapsedSeconds = duration / 1000.0;
    Expression expression = (Expression) Expression.dispatch(
        new Object[]{timedOutExpression, "p", elapsedSeconds}, 231333821, -231333821,
        System.identityHashCode(timedOutExpression));
    timedOut = (evaluateNamed(expression, (String) ClusterConfig.dispatch(
        new Object[]{strings}, -209435159, 209435166, System.identityHashCode(strings))) == 1.0) ?
            true : false;
    return timedOut;
  }

  /**
   * Same steps as checkTimeout on the reset expression; both checks write elapsedSeconds, so the
   * later call's duration is the one the next snapshot shows.
   */
  final synchronized boolean checkReset(long duration) throws EvalException {
    elapsedSeconds = duration / 1000.0;
    Expression expression = (Expression) Expression.dispatch(
        new Object[]{resetExpression, "p", elapsedSeconds}, 231333821, -231333821,
        System.identityHashCode(resetExpression));
    reset = (evaluateNamed(expression, (String) ClusterConfig.dispatch(
        new Object[]{strings}, 1763791982, -1763791973, System.identityHashCode(strings))) == 1.0) ? true : false;
    return reset;
  }

  /**
   * These getters report the last refresh; each flag is false before any refresh has run.
   */
  final synchronized boolean getActive() {
    return active;
  }

  final synchronized boolean getPaused() {
    return paused;
  }

  final synchronized boolean getFinished() {
    return finished;
  }

  final synchronized double getRatio() {
    return ratio;
  }

  /**
   * Freezes the inputs of ho and so: the current primary curve becomes the secondary curve and the
   * variance reading is cached, both until the next call, and lastEstimate takes currentEstimate.
   * If primaryCurve is still null here, ho keeps reading primaryCurve as its fallback.
   */
  final synchronized void resetState() {
    secondaryCurve = primaryCurve;
    smoothedValue = (Double) Smoother.dispatch(new Object[]{varianceSmoother}, -48484559, 48484559,
        System.identityHashCode(varianceSmoother));
    lastEstimate = currentEstimate;
  }

  /**
   * Each metadata field is fetched through ExifData.dispatch and passed with a default to the same
   * Dispatcher call; the defaults match the field initializers, and threshold is offered its own
   * current value.
   */
  final synchronized void setFrame(final ExifData value) {
    baselineValue = ((Double) Dispatcher.dispatch(new Object[]{(Double) ExifData.dispatch(new Object[]{value},
        -1176607339, 1176607351, System.identityHashCode(value)), 0.0}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();

    Double limit = (Double) ExifData.dispatch(new Object[]{value}, -1319197195, 1319197208,
        System.identityHashCode(value));
    // Taken from the raw field, before the default is offered.
    hasSamples = limit != null;
    this.limit = ((Double) Dispatcher.dispatch(new Object[]{limit, 100.0}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();

    Double scale = (Double) ExifData.dispatch(new Object[]{value}, -1323344517, 1323344527,
        System.identityHashCode(value));
    hasAlternateSamples = scale != null;
    this.scaleFactor = ((Double) Dispatcher.dispatch(new Object[]{scale, 1.8}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();

    offset = ((Double) Dispatcher.dispatch(new Object[]{(Double) ExifData.dispatch(new Object[]{value},
        656815469, -656815468, System.identityHashCode(value)), 0.0}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();

    Double tolerance = (Double) ExifData.dispatch(new Object[]{value}, 627942019, -627942001,
        System.identityHashCode(value));
    hasMarker = tolerance != null;
    this.tolerance = ((Double) Dispatcher.dispatch(new Object[]{tolerance, 0.01}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();

    // The fallback here is the current threshold, unlike the fixed defaults above.
    threshold = ((Double) Dispatcher.dispatch(new Object[]{(Double) ExifData.dispatch(new Object[]{value},
        -1989473540, 1989473559, System.identityHashCode(value)), threshold}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();
    // Kept for the metadata that buildSnapshot copies into each snapshot.
    frame = value;
  }

  /**
   * A non-null value goes to the variance smoother; null takes a different Smoother call instead.
   */
  final synchronized void accumulateVariance(Double value) {
    if (value != null) {
      Smoother.dispatch(new Object[]{varianceSmoother, value}, -1528906179, 1528906181,
          System.identityHashCode(varianceSmoother));
    } else Smoother.dispatch(new Object[]{varianceSmoother}, -719247704, 719247705,
        System.identityHashCode(varianceSmoother));
  }

  /**
   * Null leaves the threshold unchanged; a float is widened, so 0.1f becomes about 0.10000000149.
   */
  final synchronized void setThreshold(Float value) {
    if (value != null) {
      threshold = value.floatValue();
    }
  }

  /**
   * Read directly by h and copied to secondaryCurve by resetState.
   */
  final synchronized void setPrimaryCurve(final Histogram value) {
    primaryCurve = value;
  }

  /**
   * Reached through toReport, whose keys sum to 0 and land on the default case. Formats the last
   * snapshot, not live state, as labelled lines joined with newlines; labels come from
   * ClusterConfig and numbers pass through Formatter.
   */
  private static Object describeState(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    AnalysisMetrics snapshot = estimator.snapshot;
    if (snapshot == null) {
      return "";
    }
    ClusterConfig strings = estimator.strings;
    String[] lines = {
        "<- tc: " + (String) ClusterConfig.dispatch(new Object[]{strings}, -1009132508, 1009132511, System.identityHashCode(strings)),
        "<- tf: " + (String) ClusterConfig.dispatch(new Object[]{strings}, 752211834, -752211815, System.identityHashCode(strings)),
        "<- tb: " + (String) ClusterConfig.dispatch(new Object[]{strings}, -1034267156, 1034267156, System.identityHashCode(strings)),
        "<- sd: " + (String) ClusterConfig.dispatch(new Object[]{strings}, 1083343464, -1083343460, System.identityHashCode(strings)),
        "<- ev: " + (String) ClusterConfig.dispatch(new Object[]{strings}, 1176587866, -1176587865, System.identityHashCode(strings)),
        "<- su: " + (String) ClusterConfig.dispatch(new Object[]{strings}, -1153120313, 1153120329, System.identityHashCode(strings)),
        "<- sl: " + (String) ClusterConfig.dispatch(new Object[]{strings}, 1953813711, -1953813698, System.identityHashCode(strings)),
        "<- cl: " + (String) ClusterConfig.dispatch(new Object[]{strings}, 30205501, -30205487, System.identityHashCode(strings)),
        "A = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.baselineValue)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "F = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.scoreSum)}, -1846447751, 1846447751, (int) System.currentTimeMillis())
            + " z = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.locked)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "a = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.upperBound)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "c = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.varianceScore)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "e = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.thresholdScore)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "h[o](0.5) = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.minScore)}, -1846447751, 1846447751, (int) System.currentTimeMillis())
            + " [" + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.maxScore)}, -1846447751, 1846447751, (int) System.currentTimeMillis()) + "]",
        "i = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.rangeScore)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "n = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.sampleCount)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "s[o] = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.sigma)}, -1846447751, 1846447751, (int) System.currentTimeMillis())
            + " [" + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.sigmaCount)}, -1846447751, 1846447751, (int) System.currentTimeMillis()) + "]",
        "t = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.peakScore)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "v[o] = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.median)}, -1846447751, 1846447751, (int) System.currentTimeMillis())
            + " [" + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.medianCount)}, -1846447751, 1846447751, (int) System.currentTimeMillis()) + "]",
        "p = " + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.pivot)}, -1846447751, 1846447751, (int) System.currentTimeMillis()),
        "ld = " + (snapshot.reset2 ? 2 : 1),
        "-> tc = " + snapshot.tcValue + " tf = " + snapshot.tfValue + " tb = " + snapshot.tbValue + " sd = "
            + (String) Formatter.dispatch(new Object[]{Double.valueOf(snapshot.sdValue)}, 720241590, -720241589, (int) System.currentTimeMillis())
            + " su = " + snapshot.suValue + " sl = " + snapshot.slValue
    };
    return TextUtils.join("\n", lines);
  }

  /**
   * Bridges the expression function h to the static body, with keys summing to 16.
   */
  private double evaluateHeadPose(String name, Expression.Variable arguments) throws ParseException2 {
    return ((Double) dispatch(new Object[]{this, name, arguments}, 861821404, -861821388,
        System.identityHashCode(this))).doubleValue();
  }

  /**
   * Bridges ho to its static body, with keys summing to 15.
   */
  private double evaluateHeadOffset(String name, Expression.Variable arguments) throws ParseException2 {
    return ((Double) dispatch(new Object[]{this, name, arguments}, -613383336, 613383351,
        System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 0, so dispatch takes its default branch, describeState.
   */
  final String toReport() {
    return (String) dispatch(new Object[]{this}, -1895980186, 1895980186, System.identityHashCode(this));
  }

  /**
   * Keys sum to 21 and run validateEstimate.
   */
  private void resetDefaults() throws EvalException {
    dispatch(new Object[]{this}, -940492631, 940492652, System.identityHashCode(this));
  }

  /**
   * Keys sum to 12: computeSmoothedValue, bound as so.
   */
  private double computeOffset() {
    return ((Double) dispatch(new Object[]{this}, 1216226284, -1216226272, System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 2: computeVariance, bound as s.
   */
  private double computeScale() {
    return ((Double) dispatch(new Object[]{this}, 2105827329, -2105827327, System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 10: the static computeMeanSample, bound as c.
   */
  private double computeMeanSample() {
    return ((Double) dispatch(new Object[]{this}, 501319187, -501319177, System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 1: evaluateSmoothed, which backs ho.
   */
  private double setThreshold2(double i) {
    return ((Double) dispatch(new Object[]{this, i}, 1974183401, -1974183400, System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 9: lookupGradient, which backs h.
   */
  private double scaleByFactor(double i) {
    return ((Double) dispatch(new Object[]{this, i}, -504023384, 504023393, System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 3: computeLogRatio.
   */
  private double computeSpeed() {
    return ((Double) dispatch(new Object[]{this}, -1174702367, 1174702370, System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 14: computeLogDecay.
   */
  private double computeTarget() {
    return ((Double) dispatch(new Object[]{this}, 355950514, -355950500, System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 8: buildParseTrees.
   */
  private void lollipop() {
    dispatch(new Object[]{this}, -716695909, 716695917, System.identityHashCode(this));
  }

  /**
   * Keys sum to 20: the static buildExpression.
   */
  private Expression buildExpression() {
    return (Expression) dispatch(new Object[]{this}, -550159605, 550159625, System.identityHashCode(this));
  }

  /**
   * Keys sum to 6: evaluateExpression.
   */
  private double evaluateNamed(final Expression expression, final String name) throws EvalException {
    return ((Double) dispatch(new Object[]{this, expression, name}, -738978632, 738978638,
        System.identityHashCode(this))).doubleValue();
  }

  /**
   * Keys sum to 4: readConfigValue.
   */
  private double computeAspect() {
    return ((Double) dispatch(new Object[]{this}, -1190869479, 1190869483, System.identityHashCode(this))).doubleValue();
  }

  /**
   * Returns the histogram level at i divided by 255, so level 51 gives 0.2, or -1.0 when there is
   * no variance reading or no curve. The reading is the one cached by resetState when present,
   * else the live one.
   */
  private static Object evaluateSmoothed(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    double i = ((Number) args[1]).doubleValue();

    Double d1 = estimator.smoothedValue;
    if (d1 == null) {
      d1 = (Double) Smoother.dispatch(new Object[]{estimator.varianceSmoother}, -48484559, 48484559,
          System.identityHashCode(estimator.varianceSmoother));
    }
    Histogram curve = estimator.secondaryCurve;
    if (curve == null)
      curve = estimator.primaryCurve;
    if (d1 != null && curve != null) {
      Integer level = (Integer) Histogram.dispatch(new Object[]{curve, i}, -656317022, 656317022,
          System.identityHashCode(curve));
      return level.intValue() / 255.0;
    }
    return -1.0;
  }

  // body of the "clamp" function
  private static Object averageThreeSamples(Object[] args) {
    // Takes three values by three reads of the argument list and hands them to Dispatcher with
    // keys summing to 3.
    Expression.Variable arguments = (Expression.Variable) args[1];
    double first = ((Double) Expression.Variable.dispatch(new Object[]{arguments}, 1392966099, -1392966099,
        System.identityHashCode(arguments))).doubleValue();
    double second = ((Double) Expression.Variable.dispatch(new Object[]{arguments}, 1392966099, -1392966099,
        System.identityHashCode(arguments))).doubleValue();
    double third = ((Double) Expression.Variable.dispatch(new Object[]{arguments}, 1392966099, -1392966099,
        System.identityHashCode(arguments))).doubleValue();
    return ((Double) Dispatcher.dispatch(new Object[]{first, second, third}, -1453047072, 1453047075,
        (int) System.currentTimeMillis())).doubleValue();
  }

  /**
   * Pairs the cached variance reading, null before any resetState, with the current s in the
   * Dispatcher call this class uses for each value-and-default pair.
   */
  private static Object computeSmoothedValue(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    Double value = estimator.smoothedValue;
    return ((Double) Dispatcher.dispatch(new Object[]{value, estimator.computeScale()}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();
  }

  /**
   * Evaluates the calibration expression and feeds the result to the mean smoother only when it
   * lies in 0 to 100000 and the tolerance is at most 10; 250.0 is fed, while -3.0 or 200000.0 is
   * not. A NaN result passes both negated comparisons and is fed as well.
   */
  private static Object validateEstimate(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    Expression expression = estimator.calibrationExpression;
    String name = (String) ClusterConfig.dispatch(new Object[]{estimator.strings}, -1988241548, 1988241563,
        System.identityHashCode(estimator.strings));
    double i = ((Double) dispatch(new Object[]{estimator, expression, name}, -738978632, 738978638,
        System.identityHashCode(estimator))).doubleValue();
    if (!(i < 0.0) && !(i > 100000.0) && !(estimator.tolerance > 10.0)) {
      Smoother.dispatch(new Object[]{estimator.meanSmoother, i}, -1528906179, 1528906181,
          System.identityHashCode(estimator.meanSmoother));
      return null;
    }
    Locale.getDefault();
    (new Object[1])[0] = i;
    return null;
  }

  /**
   * Returns log2 of the mean smoother reading, so 8.0 gives 3.0, or -1.0 when there is no reading;
   * a reading of 0.0 gives negative infinity.
   */
  private static Object computeLogRatio(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    Double value = (Double) Smoother.dispatch(new Object[]{estimator.meanSmoother}, -48484559, 48484559,
        System.identityHashCode(estimator.meanSmoother));
    return (value != null) ?
        Math.log(value.doubleValue()) / Math.log(2.0) : -1.0;
  }

  /**
   * Variance smoother reading paired with -1.0 in the value-and-default Dispatcher call; bound as
   * s.
   */
  private static Object computeVariance(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    Smoother smoother = estimator.varianceSmoother;
    return ((Double) Dispatcher.dispatch(new Object[]{(Double) Smoother.dispatch(new Object[]{smoother},
        -48484559, 48484559, System.identityHashCode(smoother)), -1.0}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();
  }

  /**
   * log2(n*n/t) when both are positive, else 0.0; with the defaults n = 1.8 and t = 0.01, 3.24 /
   * 0.01 = 324 and log2(324) is about 8.34.
   */
  private static Object computeLogDecay(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    double value = 0.0d;
    if (estimator.tolerance > 0.0d) {
      if (estimator.scaleFactor > 0.0d) {
        value = Math.log((estimator.scaleFactor * estimator.scaleFactor) / estimator.tolerance) / Math.log(2.0);
      }
    }
    return value;
  }

  /**
   * Like evaluateSmoothed, but uses only the live variance reading and only primaryCurve; level
   * 255 at r gives 1.0, and -1.0 means no reading or no curve.
   */
  private static Object lookupGradient(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    double r = ((Number) args[1]).doubleValue();

    if ((Double) Smoother.dispatch(new Object[]{estimator.varianceSmoother}, -48484559, 48484559,
        System.identityHashCode(estimator.varianceSmoother)) != null) {
      Histogram curve = estimator.primaryCurve;
      if (curve != null) {
        Integer level = (Integer) Histogram.dispatch(new Object[]{curve, r}, -656317022, 656317022,
            System.identityHashCode(curve));
        return level.intValue() / 255.0d;
      }
    }
    return -1.0;
  }

  /**
   * Mean smoother reading with -1.0 offered as the default; bound as c.
   */
  private static Object computeMeanSample(Object[] args) {
    Estimator estimator = (Estimator) args[0];
    Smoother smoother = estimator.meanSmoother;
    return ((Double) Dispatcher.dispatch(new Object[]{(Double) Smoother.dispatch(new Object[]{smoother},
        -48484559, 48484559, System.identityHashCode(smoother)), -1.0}, -509346333, 509346340,
        (int) System.currentTimeMillis())).doubleValue();
  }

  // operator >=
  private static Object isAboveOrEqual(Object[] args) {
    // The operator lambdas pass left, operator and right, so operands sit at indexes 0 and 2.
    return ((Number) args[0]).doubleValue() >= ((Number) args[2]).doubleValue() ? 1.0d : 0.0d;
  }

  // operator <
  private static Object lessThanScore(Object[] args) {
    // 5 < 5 gives 0.0; only the strict case counts.
    return ((Number) args[0]).doubleValue() < ((Number) args[2]).doubleValue() ? 1.0d : 0.0d;
  }

  // operator |: 1.0 when either side is 1.0
  private static Object notEqualsOne(Object[] args) {
    // Only exactly 1.0 counts as true, so 2.0 | 0.0 gives 0.0.
    return (1.0d != ((Number) args[0]).doubleValue() && 1.0d != ((Number) args[2]).doubleValue()) ? 0.0d : 1.0d;
  }

  // operator &: 1.0 when both sides are 1.0
  private static Object bothAreOne(Object[] args) {
    // 0.5 & 1.0 gives 0.0.
    return (1.0d == ((Number) args[0]).doubleValue() && 1.0d == ((Number) args[2]).doubleValue()) ? 1.0d : 0.0d;
  }

  // operator >
  private static Object greaterThanScore(Object[] args) {
    return ((Number) args[0]).doubleValue() > ((Number) args[2]).doubleValue() ? 1.0d : 0.0d;
  }

  // operator <=
  private static Object isAtMostBound(Object[] args) {
    // A NaN on either side makes this and every other comparison give 0.0.
    return ((Number) args[0]).doubleValue() <= ((Number) args[2]).doubleValue() ? 1.0d : 0.0d;
  }

  /**
   * The cast to T is erased at run time, so the throwable leaves as thrown even when it is
   * checked; the RuntimeException return type lets callers write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
