/*
 * Drives the three SVM applets through the AppletTestSupport helpers: each test opens an applet,
 * places labelled points, clicks buttons, then checks the status and help text, point labels, the
 * visible regions, and the SVM state read from the output panel. The helpers find controls by what
 * they show at that moment: the kernel combo by its first item, sliders by value and maximum, text
 * fields by their starting text. So each control has to be looked up before any input changes it.
 */
package classifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The three SVM applets: JSupportVectorApplet, JSVMLinearKernelApplet and JLMSVMApplet.
 */
public class SVMTest extends AppletTestSupport
{
    /** The SVMs whose support vectors the output panel marks. */
    private SVM[] svms() throws Exception
    {
        // Reads the output panel's "_svm" field by reflection; the tests only inspect element 0.
        return (SVM[])peek(find(JSVMOutputPanel.class), "_svm");
    }

    private JComboBox kernels()
    {
        // Matching on the first item being "linear" depends on the combo's item order.
        for (JComboBox c : all(JComboBox.class))
            if ("linear".equals(c.getItemAt(0)))
                return c;
        throw new AssertionError("no kernel combo");
    }

    private JSlider sliderAt(int value, int max)
    {
        // A slider only matches while it still holds its starting value. For example, the C slider
        // is found at 400 of 500 while its field reads 4.00, so slider steps are hundredths of the
        // field value.
        for (JSlider s : all(JSlider.class))
            if (s.getValue() == value && s.getMaximum() == max)
                return s;
        throw new AssertionError("no slider at " + value);
    }

    /** Each point lies on its class's side: its class, or the margin on that side (5 or 6). */
    private void assertEachOnItsSide()
    {
        // The margin label is the class label plus 5, so class 0 accepts 0 or 5 and class 1
        // accepts 1 or 6.
        for (Obj o : points())
            assertTrue("point " + o.x() + "," + o.y() + ": " + o.label(),
                o.label() == o.classLabel() || o.label() == o.classLabel() + 5);
    }

    private void twoGroups()
    {
        // The two clusters sit on opposite corners, around (-0.5,-0.4) and (0.4,0.5), so every
        // kernel can separate them.
        cluster(0, -0.5, -0.4);
        cluster(1, 0.4, 0.5);
    }

    @Test
    public void supportVectorAppletTrainsWithEachKernel() throws Exception
    {
        open(JSupportVectorApplet.class);
        twoGroups();
        JComboBox kernels = kernels();
        assertEquals(3, kernels.getItemCount());
        // Every kernel retrains on the same points. Indices 0, 1, 5 and 6 of the shown regions are
        // the two classes and their two margins.
        for (int k = 0; k < kernels.getItemCount(); k++)
        {
            kernels.setSelectedIndex(k);
            click("Start");
            assertEquals("Klassifikation beendet", status());
            assertEachOnItsSide();
            boolean[] shown = regionsShown();
            assertTrue("kernel " + k, shown[0] && shown[1] && shown[5] && shown[6]);
            assertTrue(svms()[0].nrOfSVs() > 0);
        }
    }

    /** libsvm's decision value is positive for the class it saw first; class 0 must stay class 0. */
    @Test
    public void regionsAreNotSwappedWhenClassTwoComesFirst() throws Exception
    {
        open(JSupportVectorApplet.class);
        // Class 1 is placed before class 0, which is the order that could swap the sign of the
        // decision value.
        cluster(1, 0.4, 0.5);
        cluster(0, -0.5, -0.4);
        click("Start");
        assertEachOnItsSide();
        assertEquals(1, regionAt(0.4, 0.5));
        assertEquals(0, regionAt(-0.5, -0.4));
    }

    @Test
    public void linearKernelTrainsAndTakesExponentsBelowMinusOne() throws Exception
    {
        open(JSVMLinearKernelApplet.class);
        JTextField c = field("4.00");
        JSlider slider = sliderAt(400, 500);
        twoGroups();
        click("Start");
        assertEachOnItsSide();
        boolean[] shown = regionsShown();
        assertTrue(shown[0] && shown[1]);

        // The second pass checks that entering -3 again after training still gives C = 10^-3 =
        // 0.001. The field shows "-3.0" and the slider stays clamped at its minimum.
        for (int i = 0; i < 2; i++)
        {
            enter(c, "-3");
            assertEquals("-3.0", c.getText());
            assertEquals(slider.getMinimum(), slider.getValue());
            click("Start");
            assertEquals(1e-3, svms()[0].getC(), 1e-12);
        }
    }

    @Test
    public void multiClassSvmTrainsOnTheClassesOfTheCurrentDataset() throws Exception
    {
        double[][] centres = { { -0.6, -0.6 }, { 0.6, -0.6 }, { 0, 0 }, { -0.6, 0.6 }, { 0.6, 0.6 } };
        open(JLMSVMApplet.class);
        // Runs first with 3 classes and then with 5, clearing in between. Each class must own the
        // region at its own cluster centre.
        for (int n : new int[] { 3, 5 })
        {
            click("Alle l\u00f6schen");
            for (int c = 0; c < n; c++)
                cluster(c, centres[c][0], centres[c][1]);
            click("Start");
            assertEquals("Klassifikation beendet", status());
            for (int c = 0; c < n; c++)
                assertEquals("class " + c + " of " + n, c, regionAt(centres[c][0], centres[c][1]));
        }

        // After "Neu", training is expected to refuse with the two-classes help text and leave the
        // model untrained.
        click("Neu");
        click("Start");
        assertTrue(help().startsWith("Zur Klassifkation m\u00fcssen Objekte aus mindestens zwei Klassen vorhanden sein."));
        assertFalse(DataManager.getDataManager().isTrained());

        // In immediate mode, two points of one class are not enough to train; the first class 1
        // point starts training.
        click("Sofort auswerten");
        point(0, -0.5, -0.5);
        point(0, -0.4, -0.5);
        assertFalse(DataManager.getDataManager().isTrained());
        point(1, 0.5, 0.5);
        assertTrue(DataManager.getDataManager().isTrained());
        assertEquals(1, regionAt(0.5, 0.4));
    }

    /** A non-number in the C, Beta or Kernelgrad field falls back to the field's default. */
    @Test
    public void fieldsFallBackToTheirDefaults() throws Exception
    {
        // Both of these applets have the kernel combo; the linear applet only has the C controls
        // and is tested after the loop.
        for (Class<? extends JApplet> type : java.util.Arrays.asList(JSupportVectorApplet.class, JLMSVMApplet.class))
        {
            open(type);
            kernels().setSelectedIndex(1);
            JTextField degree = field("3");
            JTextField cField = field("4.00");
            JSlider degreeSlider = sliderAt(3, 7);
            JSlider cSlider = sliderAt(400, 500);
            enter(degree, "5");
            // "abc" restores the default 3, not the last valid value 5.
            enter(degree, "abc");
            assertEquals("3", degree.getText());
            assertEquals(3, degreeSlider.getValue());
            enter(cField, "2");
            enter(cField, "abc");
            // The restored default is written back as "4.0", not as the starting "4.00".
            assertEquals("4.0", cField.getText());
            assertEquals(400, cSlider.getValue());
            kernels().setSelectedIndex(2);
            JTextField beta = field("0.0");
            JSlider betaSlider = sliderAt(0, 400);
            enter(beta, "1.5");
            // 1.5 maps to slider step 150 out of 400.
            assertEquals(150, betaSlider.getValue());
            enter(beta, "abc");
            assertEquals("0.0", beta.getText());
            assertEquals(0, betaSlider.getValue());
            // Each applet is closed so the next open does not find leftover controls.
            close();
        }
        open(JSVMLinearKernelApplet.class);
        JTextField c = field("4.00");
        enter(c, "2");
        enter(c, "abc");
        assertEquals("4.0", c.getText());
        assertEquals(400, sliderAt(400, 500).getValue());
    }
}
