/*
 * Checks the direction w (getWx, getWy) and offset getWz of the Fisher classifier, which the
 * applet keeps in its private field "classifier". They are compared against the labels on the
 * points, the cost curve in "Kostenfenster" and the projection in "Projektionsfenster".
 * costMaximum paints the cost panel before it reads the panel's private maxCostDeg. Shift-presses
 * in the cost and output panels set w by hand. The last two tests run the same kind of checks on
 * JLMCompFisherApplet and JLMEveryPairFisherApplet, the second with up to five classes, by reading
 * the region colour painted at each cluster centre.
 */
package classifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Iterator;

import javax.swing.JApplet;
import javax.swing.JComponent;

import org.junit.Test;

/**
 * The Fisher applet and the two linear-machine applets built on Fisher's discriminant.
 */
public class FisherTest extends AppletTestSupport
{
    private FishersLinearDiscriminant fisher;

    private void openFisher() throws Exception
    {
        fisher = (FishersLinearDiscriminant)peek(open(JFishersLinearDiscriminantApplet.class), "classifier");
    }

    /** Two groups that a diagonal line separates. */
    private void twoGroups()
    {
        // Class 0 lies at x ≤ -0.3 and class 1 at x ≥ 0.3, four points each.
        point(0, -0.5, -0.3);
        point(0, -0.4, -0.1);
        point(0, -0.6, 0.0);
        point(0, -0.3, -0.25);
        point(1, 0.3, 0.1);
        point(1, 0.5, 0.25);
        point(1, 0.4, 0.0);
        point(1, 0.6, 0.3);
    }

    /** w's angle folded into 0..180 degrees, as the cost panel draws it. */
    private double angleOfW()
    {
        double degree = Math.toDegrees(Math.atan2(fisher.getWy(), fisher.getWx()));
        // atan2 gives -180..180 degrees, and one addition or subtraction of 180 folds it into
        // 0..180, e.g. -30 becomes 150.
        return degree < 0 ? degree + 180 : degree >= 180 ? degree - 180 : degree;
    }

    /** The angle of the cost curve's maximum, after the cost panel has painted. */
    private double costMaximum() throws Exception
    {
        JComponent costs = panel("Kostenfenster");
        paint(costs);
        return (Double)peek(costs, "maxCostDeg");
    }

    private void assertMaximumAtW() throws Exception
    {
        // Angles are compared modulo 180, so a gap of 179 degrees counts as 1, and up to 1 degree
        // is allowed.
        double diff = Math.abs(costMaximum() - angleOfW());
        assertTrue(costMaximum() + " vs " + angleOfW(), Math.min(diff, 180 - diff) <= 1.0);
    }

    @Test
    public void startLabelsPointsAndShowsCostsAndProjection() throws Exception
    {
        openFisher();
        twoGroups();
        click("Start");
        assertAllLabelled();
        assertMaximumAtW();

        JComponent projection = panel("Projektionsfenster");
        BufferedImage img = paint(projection);
        Insets i = projection.getInsets();
        int width = projection.getWidth() - i.left - i.right;
        // The projection panel maps its longer inner side to [-1,1] around its centre, as
        // JFisherOutputPanel does. With an inner width of 400 and height 100, scale is 200, and a
        // projection of 0.25 falls at column left + 50 + 200.
        double scale = Math.max(width, projection.getHeight() - i.top - i.bottom) / 2.0;
        Integer[] regionColours = { ColorTable.BG_COLOR_CLASS_0.getRGB(), ColorTable.BG_COLOR_CLASS_1.getRGB() };
        for (Obj o : points())
        {
            int column = i.left + (int)((o.x() * fisher.getWx() + o.y() * fisher.getWy()) * scale) + width / 2;
            // The pixel just below the top inset, in the column of each point's projection x·w,
            // must show that class's region colour.
            assertEquals(regionColours[o.classLabel()].intValue(), img.getRGB(column, i.top + 1));
        }
    }

    /** Setting w by hand must not swap the classes, whichever way the pointer points. */
    @Test
    public void shiftClickDirectionKeepsTheLabels() throws Exception
    {
        openFisher();
        twoGroups();
        click("Start");
        double wx = fisher.getWx();
        double wy = fisher.getWy();

        double maximum = costMaximum();
        // The cost panel maps 0..180 degrees onto -1..1 across its width, e.g. 90 degrees becomes
        // x = 0, so this press picks the angle of the curve's maximum.
        shiftPress(panel("Kostenfenster"), -1 + 2 * maximum / 180, 0);
        assertAllLabelled();

        paint(output());
        // The presses at -0.4 w and +0.4 w point the direction opposite to w and along it, and
        // both must leave every label unchanged.
        shiftPress(output(), -0.4 * wx, -0.4 * wy);
        assertAllLabelled();
        shiftPress(output(), 0.4 * wx, 0.4 * wy);
        assertAllLabelled();
    }

    /** A direction set by hand takes its offset from the class means of the data trained on. */
    @Test
    public void shiftClickOffsetFollowsTheData() throws Exception
    {
        openFisher();
        twoGroups();
        paint(output());
        // The direction is set by hand without a click on Start, and its offset must still come
        // from the current points.
        shiftPress(output(), 0.4, 0.1);
        double[] sum = new double[4];
        int[] count = new int[2];
        for (Obj o : points())
        {
            // sum holds the x and y of class 0 at indices 0 and 1 and those of class 1 at 2 and 3.
            // mid is w·(m0 + m1), so wz must equal w applied to the midpoint of the two class
            // means.
            sum[2 * o.classLabel()] += o.x();
            sum[2 * o.classLabel() + 1] += o.y();
            count[o.classLabel()]++;
        }
        double mid = fisher.getWx() * (sum[0] / count[0] + sum[2] / count[1]) + fisher.getWy() * (sum[1] / count[0] + sum[3] / count[1]);
        assertEquals(mid / 2, fisher.getWz(), 1e-9);
    }

    /** The cost curve follows the data with "Sofort auswerten"; the projected copy follows it too. */
    @Test
    public void costCurveAndProjectionFollowTheData() throws Exception
    {
        openFisher();
        click("Sofort auswerten");
        twoGroups();
        // With "Sofort auswerten" on, each new point retrains, so the cost maximum must follow w
        // after each batch of points.
        assertMaximumAtW();
        point(0, 0.1, -0.4);
        point(1, -0.2, 0.3);
        assertMaximumAtW();

        // The second click turns immediate evaluation off. One point is then deleted and another
        // added in "Hinzufügen" mode, and Start is clicked once.
        click("Sofort auswerten");
        click("L\u00f6schen");
        move(output(), -0.5, -0.3);
        press(output(), -0.5, -0.3);
        click("Hinzuf\u00fcgen");
        press(output(), 0.2, 0.35);
        click("Start");
        // The panel's private _projectedDataset must hold the same classes in the same order and
        // number as the current points.
        Iterator copy = ((Dataset)peek(find(JFisherOutputPanel.class), "_projectedDataset")).iterator();
        for (Obj o : points())
            assertEquals(o.classLabel(), ((Obj)copy.next()).classLabel());
        assertFalse(copy.hasNext());
    }

    /** One point per class, and points on one line: the within-class scatter is singular. */
    @Test
    public void singularScatterStillSeparates() throws Exception
    {
        for (Class<? extends JApplet> type : java.util.Arrays.asList(JFishersLinearDiscriminantApplet.class, JLMCompFisherApplet.class))
        {
            open(type);
            point(0, -0.4, -0.2);
            point(1, 0.4, 0.2);
            click("Start");
            assertAllLabelled();

            click("Alle l\u00f6schen");
            for (int k = 0; k < 3; k++)
            {
                // All six points share y = 0.2, so neither class varies in y.
                point(0, -0.6 + 0.1 * k, 0.2);
                point(1, 0.4 + 0.1 * k, 0.2);
            }
            click("Start");
            assertAllLabelled();
            close();
        }
    }

    @Test
    public void linearMachinesLabelEachCluster() throws Exception
    {
        // The centres lie on a circle of radius 0.6 at steps of 72 degrees, e.g. class 1 at about
        // (0.185, 0.571).
        double[][] centres = new double[5][];
        for (int c = 0; c < 5; c++)
            centres[c] = new double[] { 0.6 * Math.cos(2 * Math.PI * c / 5), 0.6 * Math.sin(2 * Math.PI * c / 5) };
        for (Class<? extends JApplet> type : java.util.Arrays.asList(JLMCompFisherApplet.class, JLMEveryPairFisherApplet.class))
        {
            open(type);
            // The same applet first runs with 3 classes and then, after "Alle löschen", with 5, so
            // a 5-class run follows a 3-class one.
            for (int n : new int[] { 3, 5 })
            {
                click("Alle l\u00f6schen");
                for (int c = 0; c < n; c++)
                    cluster(c, centres[c][0], centres[c][1]);
                click("Start");
                for (int c = 0; c < n; c++)
                    assertEquals(type.getSimpleName() + ": class " + c + " of " + n, c, regionAt(centres[c][0], centres[c][1]));
            }
            close();
        }
    }
}
