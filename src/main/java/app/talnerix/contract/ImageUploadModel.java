package app.talnerix.contract;

/**
 * The model side of image uploads (ImageUploadPresenter's model). Its callers call no member of
 * it; the upload requests themselves stand in the models that extend it.
 */
public interface ImageUploadModel {
}
