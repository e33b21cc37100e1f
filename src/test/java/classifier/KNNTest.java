/*
 * Checks the kNN applet with five clusters, too few points for k, the k field and slider that
 * clamp and follow each other, and a slider drag that retrains once. RunCounter counts
 * DataManager's ACTION_ISTRAINED notices to tell how many training runs took place.
 */
package classifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.Test;

public class KNNTest extends AppletTestSupport
{
    /**
     * Class c is clustered around CENTRES[c], and each region colour is read back at that centre.
     */
    private static final double[][] CENTRES = { { -0.6, -0.6 }, { 0.6, -0.6 }, { 0, 0 }, { -0.6, 0.6 }, { 0.6, 0.6 } };

    @Test
    public void startLabelsFiveClustersAndPaintsTheirRegions() throws Exception
    {
        open(JkNNApplet.class);
        for (int c = 0; c < 5; c++)
            cluster(c, CENTRES[c][0], CENTRES[c][1]);
        click("Start");
        assertEquals("Klassifikation beendet", status());
        assertAllLabelled();
        for (int c = 0; c < 5; c++)
            assertEquals(c, regionAt(CENTRES[c][0], CENTRES[c][1]));
    }

    @Test
    public void startWithFewerPointsThanK() throws Exception
    {
        open(JkNNApplet.class);
        point(0, -0.5, -0.5);
        point(1, 0.5, 0.5);
        click("Start");
        // Two points are fewer than the default k, which is 3 as the "abc" case shows, so training
        // is refused.
        assertTrue(help().startsWith("Zur Klassifkation m\u00fcssen mindestens k-viele Objekte vorhanden sein."));
        assertFalse(DataManager.getDataManager().isTrained());
    }

    @Test
    public void kFieldIsClampedAndTheSliderFollows() throws Exception
    {
        open(JkNNApplet.class);
        JTextField field = find(JTextField.class);
        JSlider slider = find(JSlider.class);
        // A non-number keeps k at 3, 20 drops to the maximum 15, and 0 rises to the minimum 1.
        String[][] cases = { { "20", "15" }, { "abc", "3" }, { "0", "1" } };
        for (String[] c : cases)
        {
            enter(field, c[0]);
            assertEquals(c[1], field.getText());
            assertEquals(Integer.parseInt(c[1]), slider.getValue());
        }
    }

    /** One class-1 point among class-0 points: k = 1 keeps its class, k = 5 outvotes it. */
    @Test
    public void sliderDragRetrainsOnceWithTheNewK() throws Exception
    {
        open(JkNNApplet.class);
        point(1, -0.5, 0);
        cluster(0, 0.4, 0);
        JTextField field = find(JTextField.class);
        JSlider slider = find(JSlider.class);
        enter(field, "1");
        click("Sofort auswerten");
        assertEquals(1, points().get(0).label());
        RunCounter counter = countRuns();
        // While the slider is adjusting, MultiSliderListener passes nothing on, so no run takes
        // place for 3 or 5.
        slider.setValueIsAdjusting(true);
        slider.setValue(3);
        slider.setValue(5);
        assertEquals(0, counter.runs);
        // The release passes on the value 5, which gives exactly one run. Four class-0 neighbours
        // then outvote the lone class-1 point, which k = 1 had labelled by itself.
        slider.setValueIsAdjusting(false);
        assertEquals(1, counter.runs);
        assertEquals("5", field.getText());
        assertEquals(0, points().get(0).label());
    }
}
