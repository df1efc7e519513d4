/*
 * Draws a fixed sample of twelve float values with two chart objects, HistogramChart and Stats,
 * which share one ChartData source. Construction builds the list and attaches both charts to the
 * source. onMeasure writes the size inside the padding into that source, and onDraw asks each
 * chart in turn to draw onto the canvas.
 */
package com.ralvira.easyui.view.histogram;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import chart.Chart;
import chart.ChartData;
import chart.HistogramChart;
import chart.Stats;

public class HistogramTest extends View {

    /**
     * Space left inside the padding, taken from the measure spec sizes and passed on to the data
     * source.
     */
    protected float viewHeight;
    protected float viewWidth;

    private ChartData<Float> dataSource;
    private Chart<Float> firstChart;
    private Chart<Float> secondChart;

    public HistogramTest(Context context) {
        super(context);
        initData();
    }

    public HistogramTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public HistogramTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData(){

        // Sample values are hard-coded, and every constructor builds the same set.
        List<Float> list = new ArrayList<>();
        list.add(11f);
        list.add(50f);
        list.add(17f);
        list.add(30f);
        list.add(12f);
        list.add(60f);
        list.add(50f);
        list.add(30f);
        list.add(10.1f);
        list.add(18f);
        list.add(70f);
        list.add(13f);

        firstChart = new HistogramChart<>();
        secondChart = new Stats<>();
        dataSource = new ChartData<>();
        // Both charts get the same ChartData object, so the size stored in onMeasure reaches each
        // of them.
        firstChart.setDataSource(dataSource);
        secondChart.setDataSource(dataSource);
        dataSource.setData(list);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        firstChart.draw(canvas);
        // The second chart draws after the first, so it paints over it wherever they overlap.
        secondChart.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the measured dimension; the lines below only record the available
        // size and do not change it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 减去内边距后的可用高和宽
        viewHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        viewWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        // 更新数据源的尺寸
        dataSource.setHeight(viewHeight);
        dataSource.setWidth(viewWidth);

    }
}
