package classifier;

/**
 * interface LDA erzwingt die Implementierung von GetLDA in allen Klassifikatoren, 
 * die mit dem JLDAPanel benutzt werden sollen
 */
public interface LDA {

  /**
   * The boolean result can only tell two classes apart for the given point.
   */
  public boolean GetLDA(double[] point);
}
