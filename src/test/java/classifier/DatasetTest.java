/*
 * Adds, deletes and switches points and datasets through the perceptron and kNN applets, and reads
 * the results back from the DataManager singleton. point picks a class radio button and presses in
 * the output panel, and points lists the objects of the current dataset. Datasets are switched
 * through the panel's JComboBox, whose selected index must follow DataManager's current dataset.
 */
package classifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JApplet;
import javax.swing.JComboBox;

import org.junit.Test;

/**
 * Points and datasets, driven through the data panel of a 2-class and a 5-class applet.
 */
public class DatasetTest extends AppletTestSupport
{
    /**
     * Every applet in these tests reads and writes this one shared DataManager.
     */
    private final DataManager data()
    {
        return DataManager.getDataManager();
    }

    @Test
    public void pointsLandInTheCurrentDatasetWithTheChosenClass() throws Exception
    {
        open(JPerceptronApplet.class);
        point(0, -0.5, -0.5);
        point(1, 0.5, 0.5);
        assertEquals(2, points().size());
        assertEquals(0, points().get(0).classLabel());
        assertEquals(1, points().get(1).classLabel());
        // Coordinates are checked only to 0.01, since a press is mapped to a pixel and back.
        assertEquals(-0.5, points().get(0).x(), 0.01);
        assertEquals(0.5, points().get(1).y(), 0.01);

        // A second applet opened in the same test must start with just the points added after it,
        // which is 2 here, with class 4 available.
        open(JkNNApplet.class);
        point(0, -0.5, -0.5);
        point(4, 0.5, 0.5);
        assertEquals(2, points().size());
        assertEquals(0, points().get(0).classLabel());
        assertEquals(4, points().get(1).classLabel());
    }

    @Test
    public void deleteModeRemovesThePointUnderThePointerOnly() throws Exception
    {
        for (Class<? extends JApplet> type : java.util.Arrays.asList(JPerceptronApplet.class, JkNNApplet.class))
        {
            open(type);
            point(0, -0.5, -0.5);
            point(1, 0.5, 0.5);
            point(1, 0.5, -0.5);
            click("L\u00f6schen");
            // In delete mode a move comes first to place the pointer, then the press removes the
            // point under it. Removing (0.5,0.5) leaves (0.5,-0.5) at index 1.
            move(output(), 0.5, 0.5);
            press(output(), 0.5, 0.5);
            assertEquals(2, points().size());
            assertEquals(-0.5, points().get(1).y(), 0.01);
            move(output(), 0, 0);
            // A press at (0,0) hits no point, so the count stays at 2.
            press(output(), 0, 0);
            assertEquals(2, points().size());
            click("Alle l\u00f6schen");
            assertEquals(0, points().size());
            close();
        }
    }

    @Test
    public void newChooseAndDeleteDatasets() throws Exception
    {
        open(JkNNApplet.class);
        JComboBox combo = find(JComboBox.class);
        point(0, -0.5, -0.5);
        // "Neu" adds dataset 1 and makes it current, and it starts empty.
        click("Neu");
        assertEquals(2, data().nrOfDatasets());
        assertEquals(1, data().getCurrentDataset());
        assertEquals(1, combo.getSelectedIndex());
        assertEquals(0, points().size());
        point(1, 0.5, 0.5);
        combo.setSelectedIndex(0);
        assertEquals(1, points().size());
        assertEquals(0, points().get(0).classLabel());
        // Deleting dataset 0 leaves the one that held the class-1 point, and it becomes current.
        click("Aus Liste l\u00f6schen");
        assertEquals(1, data().nrOfDatasets());
        assertEquals(1, combo.getItemCount());
        assertEquals(1, points().get(0).classLabel());
        click("Aus Liste l\u00f6schen");
        assertEquals(1, data().nrOfDatasets());
        // Deleting the last dataset is refused, and the status line says so.
        assertEquals("Letzter Datensatz kann nicht gel\u00f6scht werden", status());
    }

    /** Renaming the only dataset and deleting dataset 0 of two, with "Sofort auswerten" ticked. */
    @Test
    public void renameAndDeleteWithAtOnceEvaluation() throws Exception
    {
        for (Class<? extends JApplet> type : java.util.Arrays.asList(JPerceptronApplet.class, JkNNApplet.class))
        {
            open(type);
            JComboBox combo = find(JComboBox.class);
            // With "Sofort auswerten" ticked, adding points trains the classifier right away, so
            // isTrained holds without a click on Start.
            click("Sofort auswerten");
            for (int i = 0; i < 3; i++)
            {
                point(0, -0.6 + 0.1 * i, -0.5);
                point(1, 0.4 + 0.1 * i, 0.5);
            }
            data().setDatasetTitle("Erster");
            assertEquals(0, data().getCurrentDataset());
            assertEquals("Erster", combo.getSelectedItem());
            assertEquals(6, points().size());
            assertTrue(data().isTrained());

            click("Neu");
            // The second dataset's title is read while it is current, so it can be matched once it
            // moves to index 0.
            String second = data().getDatasetTitle();
            for (int i = 0; i < 3; i++)
            {
                point(0, 0.5, -0.6 + 0.1 * i);
                point(1, -0.5, 0.4 + 0.1 * i);
            }
            combo.setSelectedIndex(0);
            click("Aus Liste l\u00f6schen");
            assertEquals(1, data().nrOfDatasets());
            assertEquals(0, data().getCurrentDataset());
            assertEquals(second, combo.getSelectedItem());
            // The remaining dataset's first point is (0.5,-0.6), so its x of 0.5 shows which
            // dataset survived. Adding one more point gives 6 + 1 = 7.
            assertEquals(0.5, points().get(0).x(), 0.01);
            point(0, 0.6, -0.3);
            assertEquals(7, points().size());
            close();
        }
    }
}
