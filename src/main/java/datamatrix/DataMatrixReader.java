package datamatrix;

import com.dcloud.zxing2.a_2;
import com.dcloud.zxing2.c_2;
import com.dcloud.zxing2.e_2;
import com.dcloud.zxing2.f_2;
import com.dcloud.zxing2.j_2;
import com.dcloud.zxing2.k_2;
import com.dcloud.zxing2.m_2;
import com.dcloud.zxing2.n_2;
import com.dcloud.zxing2.o_2;

import java.util.List;
import java.util.Map;

import common.BitMatrix;
import common.DecoderResult;
import common.DetectorResult;
import decoding.Decoder;
import detection.Detector;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements k_2 {

  /**
   * One zero-length array shared by every pure-barcode result, so those results carry no points
   * instead of null.
   */
  private static final o_2[] NO_RESULT_POINTS = new o_2[0];

  private final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a Data Matrix code in an image.
   * // 定位和解码图像中的数据矩阵代码
   *
   * @return the decoded result
   * @throws j_2 if a Data Matrix code cannot be found
   * @throws com.dcloud.zxing2.d_2 if a Data Matrix code cannot be decoded
   * @throws f_2 if a Data Matrix code cannot be decoded
   */
  @Override
  public m_2 a(c_2 image, Map<e_2,?> hints)
      throws j_2, com.dcloud.zxing2.d_2, f_2 {

    // The hints map may be null; only the presence of PURE_BARCODE matters, its value is never
    // read.
    DecoderResult decoderResult;
    o_2[] points;
    // The pure path skips detection and samples the module grid directly, so it reports no corner
    // points.
    if (hints != null && hints.containsKey(e_2.PURE_BARCODE)) {
      BitMatrix bits = extractBits(image.a());

      decoderResult = decoder.decode(bits);
      points = NO_RESULT_POINTS;
    } else {
      DetectorResult detectorResult = new Detector(image.a()).detect();
      decoderResult = decoder.decode(detectorResult.getBits());
      points = detectorResult.getPoints();
    }
    m_2 result = new m_2(decoderResult.getText(),
        decoderResult.getRawBytes(),
        points,
        a_2.DATA_MATRIX);
    // Byte segments and EC level are attached only when the decoder supplied them; absent values
    // add no entry.
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.h(n_2.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.h(n_2.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {}

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it. This is a specialized method that works exceptionally fast in this special
   * case.
   * <p>
   * 该方法在一个 "纯 "图像中检测代码--即纯单色图像，
   * 其中只有未旋转、未偏斜的代码图像，周围有一些白色边框。
   * 这是一种专门的方法，在这种特殊情况下的工作速度特别快。
   */
  private static BitMatrix extractBits( BitMatrix matrix) throws j_2 {

    int[] leftTopBlack = matrix.getTopLeftOnBit();
    int[] rightBottomBlack = matrix.getBottomRightOnBit();
    // An image with no set bit fails here, before any module size is measured.
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw j_2.a();
    }

    int moduleSize = measureModuleSize(leftTopBlack, matrix);

    // 找到_pure_中编码的数据矩阵代码的实际边界。
    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    // Integer division drops a partial module: black from x=10 to x=49 with module 4 gives
    // (49-10+1)/4 = 10 columns.
    int matrixWidth = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    // check matrix dimensions
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw j_2.a();
    }

    // find position that match the actual modules
    int iOffset = top + moduleSize / 2;
    int jOffset = left + moduleSize / 2;

    BitMatrix cloneBits = new BitMatrix(matrixWidth, matrixHeight);
    for (int i = 0; i < matrixHeight; i++) {
      int iActual = iOffset + i * moduleSize;
      for (int j = 0; j < matrixWidth; j++) {
        if (matrix.get(jOffset + j * moduleSize, iActual)) {
          cloneBits.set(j, i);
        }
      }
    }
    return cloneBits;
  }

  /**
   * Module size is the length of the black run starting at the top-left black pixel and going
   * right along its row.
   */
  private static int measureModuleSize( int[] leftTopBlack, BitMatrix matrix) throws j_2 {
    // 从左上角黑点向右扫描连续的黑色像素，其长度即模块尺寸
    int width = matrix.getWidth();

     int x =leftTopBlack[0], y = leftTopBlack[1];
    while (x < width && matrix.get(x, y)) {
      x++;
    }
    // A run that reaches the right edge has no white end, so no size can be measured.
    if (x == width) {
      throw j_2.a();
    }
    // Turns the first white column into a run length: start 10, first white at 14 gives 4.
    x -= leftTopBlack[0];
    if (x == 0) {
      throw j_2.a();
    }
    return x;
  }

}
