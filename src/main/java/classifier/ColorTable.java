/*
 * Fixed drawing colors: a darker per-class color for objects and a pale per-class fill for
 * background fields, with black and white for the ambiguous case; interface fields are implicitly
 * public static final.
 */
package classifier;

import java.awt.Color;

// Farben fuer Objekte und Hintergrundfelder
public interface ColorTable
{
   // Objektfarben
   Color OBJ_COLOR_CLASS_AMBIGIOUS = Color.black;
   Color OBJ_COLOR_CLASS_0 = Color.red.darker();
   Color OBJ_COLOR_CLASS_1 = Color.blue.darker();
   Color OBJ_COLOR_CLASS_2 = Color.yellow.darker();
   Color OBJ_COLOR_CLASS_3 = Color.green.darker();
   Color OBJ_COLOR_CLASS_4 = Color.gray.darker();
   Color OBJ_COLOR_CLASS_5 = Color.red.darker();
   Color OBJ_COLOR_CLASS_6 = Color.blue.darker();

   // Feldfarben
   Color BG_COLOR_CLASS_AMBIGIOUS = Color.white;
   /**
    * Float components run from 0.0 to 1.0; lifting the other two channels to 0.7 lightens the
    * class hue, and 0.85 in classes 5 and 6 lightens it further.
    */
   Color BG_COLOR_CLASS_0 = new Color(1.0f, 0.7f, 0.7f);
   Color BG_COLOR_CLASS_1 = new Color(0.7f, 0.7f, 1.0f);
   Color BG_COLOR_CLASS_2 = new Color(1.0f, 1.0f, 0.7f);
   Color BG_COLOR_CLASS_3 = new Color(0.7f, 1.0f, 0.7f);
   Color BG_COLOR_CLASS_4 = new Color(0.7f, 0.7f, 0.7f);
   Color BG_COLOR_CLASS_5 = new Color(1.0f, 0.85f, 0.85f);
   Color BG_COLOR_CLASS_6 = new Color(0.85f, 0.85f, 1.0f);
}
