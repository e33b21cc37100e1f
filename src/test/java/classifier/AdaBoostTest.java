/*
 * Drives the AdaBoost applet through its own buttons, fields, sliders and panels, and checks the
 * boosted classifier that the applet keeps in its private field "adaBoostClassifier". Each test
 * first calls openAdaBoost, which builds a fresh applet and sets adaBoost; learners, errorOf and
 * curveShown then read from that object. learners gives its weak learners, errorOf gives one
 * learner's own error over the current points, and curveShown looks for red pixels in the panel
 * titled "Fehlerrate". Points come from point and band. Training starts with a click on "Start",
 * "Schrittweise" or "Weiter", and the DataManager singleton tells whether a run took place.
 */
package classifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.Test;

public class AdaBoostTest extends AppletTestSupport
{
    private AdaBoost adaBoost;

    private void openAdaBoost() throws Exception
    {
        // peek reads the applet's private field by reflection, so the name must match the field
        // that JAdaBoostApplet declares; otherwise getDeclaredField throws NoSuchFieldException.
        adaBoost = (AdaBoost)peek(open(JAdaBoostApplet.class), "adaBoostClassifier");
    }

    private List learners() throws Exception
    {
        // stepwiseAddsOneLearnerPerContinue takes the size of this raw list as the number of weak
        // learners trained so far.
        return (List)peek(adaBoost, "_WeakLearner");
    }

    /**
     * The two sliders have no text, so each is found by its maximum: 200 finds the subsample
     * slider and 1000 the weak-learner slider.
     */
    private JSlider slider(int max)
    {
        for (JSlider s : all(JSlider.class))
            if (s.getMaximum() == max)
                return s;
        throw new AssertionError("no slider up to " + max);
    }

    private boolean curveShown()
    {
        // Only the low 24 bits are compared, so alpha is ignored; a single red pixel anywhere
        // counts as a drawn curve.
        BufferedImage img = paint(panel("Fehlerrate"));
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++)
                if ((img.getRGB(x, y) & 0xffffff) == (Color.red.getRGB() & 0xffffff))
                    return true;
        return false;
    }

    /** The share of points that one weak learner alone gets wrong. */
    private double errorOf(Classifier learner)
    {
        // Each point is copied before it is classified, so the learner's label lands on the copy
        // and the label the boosted classifier set on the point stays as it was.
        int wrong = 0;
        for (Obj o : points())
        {
            Obj copy = new Obj(o);
            learner.classify(copy);
            if (copy.label() != o.classLabel())
                wrong++;
        }
        return (double)wrong / points().size();
    }

    /** Class 0 in a vertical band, class 1 on both sides of it: no single line does well. */
    private void band()
    {
        // Each round adds one row, e.g. i = 0 gives class 0 at (-0.1,-0.6) and (0.1,-0.4) and
        // class 1 at (-0.6,-0.6) and (0.6,-0.4); the four rounds give 16 points.
        for (int i = 0; i < 4; i++)
        {
            point(0, -0.1, -0.6 + 0.4 * i);
            point(0, 0.1, -0.4 + 0.4 * i);
            point(1, -0.6, -0.6 + 0.4 * i);
            point(1, 0.6, -0.4 + 0.4 * i);
        }
    }

    @Test
    public void eachWeakLearnerBoostsBelowItsSingleLearners() throws Exception
    {
        // Each learner type gets a fresh applet and is closed at the end of its round, so points
        // from one round never reach the next.
        for (String learner : new String[] { "Least Squares", "Fishers LDA", "Perceptron" })
        {
            openAdaBoost();
            click(learner);
            band();
            click("Start");
            assertTrue(DataManager.getDataManager().isTrained());
            // The boosted error must be strictly below the error of every weak learner it holds.
            double boosted = adaBoost.GetError();
            for (Object weak : learners())
                assertTrue(learner + ": " + boosted, boosted < errorOf((Classifier)weak));
            assertTrue(learner, curveShown());
            boolean[] shown = regionsShown();
            assertTrue(shown[0] && shown[1]);
            close();
        }
    }

    /** A learner with no error ends the run; the curve's last value must be the final error. */
    @Test
    public void curveEndsAtTheFinalErrorAfterAnEarlyStop() throws Exception
    {
        openAdaBoost();
        click("Perceptron");
        // The seed fixes the same 30 points on every run of the test. Points within 0.08 of the
        // line y = 0.3x + 0.1 are skipped, which leaves a margin between the two classes.
        java.util.Random random = new java.util.Random(1);
        while (points().size() < 30)
        {
            double x = random.nextDouble() * 1.8 - 0.9;
            double y = random.nextDouble() * 1.8 - 0.9;
            double side = y - 0.3 * x - 0.1;
            if (Math.abs(side) > 0.08)
                point(side > 0 ? 0 : 1, x, y);
        }
        // The subsample field is found by its default text "25" and set to 2, so each weak learner
        // sees very few points.
        enter(field("25"), "2");
        // 50 entries are enough for the default of 50 weak learners.
        double[] curve = new double[50];
        int earlyStops = 0;
        for (int run = 0; run < 30; run++)
        {
            click("Start");
            int n = learners().size();
            assertTrue(adaBoost.CummulativeError(curve));
            // The curve's entry for the last learner, at index n - 1, must match the final error
            // to 1e-12.
            assertEquals("run " + run + " with " + n + " learners", adaBoost.GetError(), curve[n - 1], 1e-12);
            // A run that ends with fewer than 50 learners counts as an early stop, and at least
            // one of the 30 runs must end that way.
            if (n < 50)
                earlyStops++;
        }
        assertTrue(earlyStops > 0);
    }

    /** DataManager retrains once the class changes; the curve then starts at the new first learner. */
    @Test
    public void retrainingStartsTheCurveAfresh() throws Exception
    {
        openAdaBoost();
        band();
        click("Start");
        chooseClass(0);
        // After the class switch, the test classifies a new Dataset through DataManager before
        // reading the curve.
        DataManager.getDataManager().classify(new Dataset(true));
        double[] curve = new double[50];
        assertTrue(adaBoost.CummulativeError(curve));
        double first = errorOf((Classifier)learners().get(0));
        // The test expects a learner that is wrong more often than right to count as flipped, e.g.
        // an error of 0.7 enters the curve as 0.3.
        assertEquals(Math.min(first, 1 - first), curve[0], 1e-12);
    }

    @Test
    public void stepwiseAddsOneLearnerPerContinue() throws Exception
    {
        openAdaBoost();
        point(0, -0.5, -0.5);
        point(0, -0.3, -0.6);
        point(1, 0.5, 0.5);
        point(1, 0.4, 0.3);
        // "Weiter" stays disabled until a stepwise run has begun.
        assertFalse(button("Weiter").isEnabled());
        click("Schrittweise");
        assertEquals(1, learners().size());
        assertTrue(button("Weiter").isEnabled());
        // Two clicks on top of the first stepwise learner give 1 + 2 = 3 learners.
        click("Weiter");
        click("Weiter");
        assertEquals(3, learners().size());
        assertTrue(button("Weiter").isEnabled());
        assertTrue(curveShown());
        // Adding a point disables "Weiter" again, and a full Start run leaves it disabled.
        point(1, 0.6, 0.6);
        assertFalse(button("Weiter").isEnabled());
        click("Start");
        assertFalse(button("Weiter").isEnabled());
    }

    @Test
    public void fieldsAreClampedAndFollowTheSliders() throws Exception
    {
        openAdaBoost();
        // Both fields are looked up by their default text before any is changed, since field
        // matches on the current text.
        JTextField subsamples = field("25");
        JTextField weakLearners = field("50");
        JSlider subsampleSlider = slider(200);
        JSlider learnerSlider = slider(1000);
        // Each row holds the subsample input, its expected result, the learner input and its
        // expected result. A non-number keeps the previous 25 and 50, 0 is raised to the minimums
        // 2 and 1, and values that are too large drop to the maximums 200 and 1000.
        String[][] cases = { { "abc", "25", "abc", "50" }, { "0", "2", "0", "1" }, { "500", "200", "5000", "1000" } };
        for (String[] c : cases)
        {
            enter(subsamples, c[0]);
            enter(weakLearners, c[2]);
            assertEquals(c[1], subsamples.getText());
            assertEquals(c[3], weakLearners.getText());
            assertEquals(Integer.parseInt(c[1]), subsampleSlider.getValue());
            assertEquals(Integer.parseInt(c[3]), learnerSlider.getValue());
        }
        // setValue fires while no drag is in progress, so MultiSliderListener passes the new
        // values on to the fields.
        subsampleSlider.setValue(60);
        learnerSlider.setValue(300);
        assertEquals("60", subsamples.getText());
        assertEquals("300", weakLearners.getText());
    }

    @Test
    public void startWithoutPoints() throws Exception
    {
        openAdaBoost();
        click("Start");
        // The help text must begin with exactly this sentence, which is checked with startsWith.
        assertTrue(help().startsWith("Zur Klassifkation muss mindestens ein Objekt vorhanden sein."));
        assertFalse(DataManager.getDataManager().isTrained());
    }
}
