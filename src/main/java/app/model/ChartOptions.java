/*
 * Mutable holder of chart settings as public fields; the boxed scale and visible can stay null.
 */
package app.model;

public class ChartOptions {
    public String label;
    public int[] ticks;
    public int[] highlights;
    public Double scale;
    public int size;
    public int[] xIndices;
    public double[] yValues;
    public Boolean visible;
    public double opacity;
    public double[][] matrix;
}
