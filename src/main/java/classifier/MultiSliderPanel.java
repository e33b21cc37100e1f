/*
 * Callback through which a panel learns that a slider moved and its new value.
 */
package classifier;

import javax.swing.JSlider;

public interface MultiSliderPanel
{
    public void SliderChanged(JSlider slider,int val);
}
