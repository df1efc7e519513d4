package qrcode.decoder;

import android.os.Handler;
import android.os.Message;

import com.dcloud.zxing2.BinaryBitmap;
import com.dcloud.zxing2.ChecksumException;
import com.dcloud.zxing2.FormatException;
import com.dcloud.zxing2.NotFoundException;
import com.dcloud.zxing2.Reader;
import com.dcloud.zxing2.Result;
import com.dcloud.zxing2.ResultMetadataType;
import com.dcloud.zxing2.ResultPoint;

import java.util.List;
import java.util.Map;

import common.BitMatrix2;
import common.DecoderResult;
import common.DetectorResult;
import decoding.Decoder;
import decoding.QrDecoderMetadata;
import detection.Detector;

public class QrCodeReader implements Reader {

    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    private final Decoder decoder = new Decoder();
    private Handler handler;

    /**
     * Locates and decodes a QR code in an image.
     *
     * @return the decoded result
     * @throws NotFoundException   if a QR code cannot be found
     * @throws FormatException     if a QR code cannot be decoded
     * @throws ChecksumException   if error correction fails
     */
    @Override
    public final Result decode(BinaryBitmap image, Map<com.dcloud.zxing2.DecodeHintType,?> hints)
            throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of PURE_BARCODE counts, not its value; this path skips detection and
        // reports no result points.
        if (hints != null && hints.containsKey(com.dcloud.zxing2.DecodeHintType.PURE_BARCODE)) {
            BitMatrix2 bits = sampleBits(image.getBlackMatrix());
            decoderResult = decoder.decode(bits, hints);
            points = NO_POINTS;
        } else {
            //解析二维码坐标并截取二维码
            Detector detector = new Detector(image.getBlackMatrix());
            DetectorResult detectorResult = detector.detect(hints);
            // Any exception from decoding ends up here, not just checksum or format errors.
            try {
                //解析二维码图片
                decoderResult = decoder.decode(detectorResult.getBits(), hints);

            }
            catch (Exception e){
                //解码失败时把检测结果的数据回传
                if (handler != null&&detectorResult!=null) {
                    // Receivers tell this message apart by what value 1010 and get the detector's
                    // callbackData.
                    Message qrcodeDecode = new Message();
                    qrcodeDecode.what = 1010;
                    qrcodeDecode.obj = detectorResult.callbackData;
                    handler.sendMessage(qrcodeDecode);
                }
                decoderResult = null;
            }
            // Both failure paths surface as NotFoundException, so callers cannot tell an
            // unreadable code from a missing one.
            if (decoderResult == null){
                throw NotFoundException.getNotFoundInstance();
            }
            points = detectorResult.getPoints();
        }

        // adjustPoints may change the points array in place; on the pure path it is the shared
        // empty array.
        if (decoderResult.getOther() instanceof QrDecoderMetadata) {
            ((QrDecoderMetadata) decoderResult.getOther()).adjustPoints(points);
        }


        Result result = new Result(decoderResult.getText(),
                                            decoderResult.getRawBytes(),
                                            points,
                                            com.dcloud.zxing2.BarcodeFormat.QR_CODE);
        result.g=decoderResult.extraData;
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getEcLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }
        return result;
    }

    public void setHandler(Handler handler){
        this.handler = handler;
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it.
     *
     */
    private static BitMatrix2 sampleBits(BitMatrix2 image) throws NotFoundException {

        int[] leftTopBlack = image.getTopLeftOnBit();
        int[] rightBottomBlack = image.getBottomRightOnBit();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Measured from the top-left black pixel only, so the whole code is assumed to use this
        // one module size.
        float moduleSize = computeModuleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];

        // Sanity check!
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Height wins: a region 200 wide and 210 tall is read as 210 by 210.
        if (bottom - top != right - left) {
            // Assume it's a square, so use height as the width
            right = left + (bottom - top);
            if (right >= image.getWidth()) {
                // Abort if that would not make sense -- off image
                throw NotFoundException.getNotFoundInstance();
            }
        }

        // For example 210 pixels at a module size of 10 gives round(21.0) = 21 modules per side.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeight != matrixWidth) {
            // Only possibly decode square regions
            throw NotFoundException.getNotFoundInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module.
        int nudge = (int) (moduleSize / 2.0f);
        // With a module size of 10 the nudge is 5, so every sample lands in the middle of a
        // module.
        top += nudge;
        left += nudge;

        // But careful that this does not sample off the edge
        // "right" is the farthest-right valid pixel location -- right+1 is not necessarily
        // This is positive by how much the inner x loop below would be too large
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                // Neither way fits; abort
                throw NotFoundException.getNotFoundInstance();
            }
            left -= nudgedTooFarRight;
        }
        // See logic above
        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                // Neither way fits; abort
                throw NotFoundException.getNotFoundInstance();
            }
            top -= nudgedTooFarDown;
        }

        // Now just read off the bits
        BitMatrix2 bits = new BitMatrix2(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            // The row offset is computed once per row; columns step by the same module size.
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + (int) (x * moduleSize), iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Walks diagonally from the top-left black pixel through the finder pattern's black, white,
     * black, white, black runs (1:1:3:1:1, seven modules) and stops at the fifth colour change.
     */
    private static float computeModuleSize(int[] leftTopBlack, BitMatrix2 image) throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.get(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Running off the image before the fifth change means no finder pattern was crossed.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        // For example, stopping 28 pixels to the right of the start gives a module size of 4.0.
        return (x - leftTopBlack[0]) / 7.0f;
    }

}
