/*
 * Creates and prepares a MediaRecorder from either an EncoderProfiles or a CamcorderProfile,
 * whichever the chosen constructor supplied, leaving the other null. Audio and orientation are
 * optional builder settings that must be set before build, which reads them once. Positive bit
 * rates and frame rate in RecordingSettings override the profile values, and null or non-positive
 * ones fall back to the profile. The calls in build keep MediaRecorder's required order: sources,
 * output format, encoders and their parameters, output file, then prepare.
 */
package camera.recording;

import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.media.MediaRecorder;

import io.flutter.plugins.camera.w1_2;

import java.io.IOException;

public class VideoRecorderBuilder {
    /**
     * Source of the MediaRecorder instance; the package-private constructors accept another
     * factory in place of the default one.
     */
    private final MediaRecorderFactory recorderFactory;
    private final CamcorderProfile camcorderProfile;
    private final EncoderProfiles encoderProfiles;
    private final RecordingSettings settings;
    /**
     * These default to false and 0 when the setters are not called, so audio is off and the
     * rotation hint is 0.
     */
    private boolean enableAudio;
    private int orientationHint;

    /**
     * Only wraps the MediaRecorder constructor, giving build a single place from which the
     * recorder is obtained.
     */
    static class MediaRecorderFactory {
        MediaRecorder create() {
            return new MediaRecorder();
        }
    }

    public VideoRecorderBuilder(CamcorderProfile camcorderProfile, RecordingSettings settings) {
        this(camcorderProfile, new MediaRecorderFactory(), settings);
    }

    // This constructor calls a newer API.
    public VideoRecorderBuilder(EncoderProfiles encoderProfiles, RecordingSettings settings) {
        this(encoderProfiles, new MediaRecorderFactory(), settings);
    }

    // This constructor calls a newer API.
    VideoRecorderBuilder(
            EncoderProfiles encoderProfiles,
            MediaRecorderFactory recorderFactory,
            RecordingSettings settings) {
        this.encoderProfiles = encoderProfiles;
        this.camcorderProfile = null;
        this.recorderFactory = recorderFactory;
        this.settings = settings;
    }

    @SuppressWarnings("deprecation")
    VideoRecorderBuilder(
            CamcorderProfile camcorderProfile,
            MediaRecorderFactory recorderFactory,
            RecordingSettings settings) {
        this.camcorderProfile = camcorderProfile;
        this.encoderProfiles = null;
        this.recorderFactory = recorderFactory;
        this.settings = settings;
    }

    @SuppressWarnings("deprecation")
    public MediaRecorder build()
            throws IOException, NullPointerException, IndexOutOfBoundsException {
        MediaRecorder mediaRecorder = recorderFactory.create();

        if (enableAudio) mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        // The EncoderProfiles path runs only when w1_2.c() is true and EncoderProfiles were given;
        // otherwise the CamcorderProfile path runs if one was given.
        if (w1_2.c() && encoderProfiles != null) {
            mediaRecorder.setOutputFormat(encoderProfiles.getRecommendedFileFormat());

            // Only the first video profile is used; an empty list throws the
            // IndexOutOfBoundsException that build declares.
            EncoderProfiles.VideoProfile videoProfile = encoderProfiles.getVideoProfiles().get(0);

            if (enableAudio) {
                EncoderProfiles.AudioProfile audioProfile = encoderProfiles.getAudioProfiles().get(0);
                mediaRecorder.setAudioEncoder(audioProfile.getCodec());
                // Example: an audioBitRate of 128000 is used as is, while null or 0 falls back to
                // the profile's bitrate; the same rule applies to video bit rate and frame rate
                // below.
                mediaRecorder.setAudioEncodingBitRate(
                        settings.audioBitRate != null && settings.audioBitRate > 0
                                ? settings.audioBitRate
                                : audioProfile.getBitrate());
                mediaRecorder.setAudioSamplingRate(audioProfile.getSampleRate());
            }

            mediaRecorder.setVideoEncoder(videoProfile.getCodec());
            mediaRecorder.setVideoEncodingBitRate(
                    settings.videoBitRate != null && settings.videoBitRate > 0
                            ? settings.videoBitRate
                            : videoProfile.getBitrate());
            mediaRecorder.setVideoFrameRate(
                    settings.videoFrameRate != null && settings.videoFrameRate > 0
                            ? settings.videoFrameRate
                            : videoProfile.getFrameRate());
            // Frame size always comes from the profile, because RecordingSettings has no size
            // field.
            mediaRecorder.setVideoSize(videoProfile.getWidth(), videoProfile.getHeight());
        } else if (camcorderProfile != null) {
            // Same sequence as the branch above, reading the public fields of the older
            // CamcorderProfile instead.
            mediaRecorder.setOutputFormat(camcorderProfile.fileFormat);

            if (enableAudio) {
                mediaRecorder.setAudioEncoder(camcorderProfile.audioCodec);
                mediaRecorder.setAudioEncodingBitRate(
                        settings.audioBitRate != null && settings.audioBitRate > 0
                                ? settings.audioBitRate
                                : camcorderProfile.audioBitRate);
                mediaRecorder.setAudioSamplingRate(camcorderProfile.audioSampleRate);
            }

            mediaRecorder.setVideoEncoder(camcorderProfile.videoCodec);
            mediaRecorder.setVideoEncodingBitRate(
                    settings.videoBitRate != null && settings.videoBitRate > 0
                            ? settings.videoBitRate
                            : camcorderProfile.videoBitRate);
            mediaRecorder.setVideoFrameRate(
                    settings.videoFrameRate != null && settings.videoFrameRate > 0
                            ? settings.videoFrameRate
                            : camcorderProfile.videoFrameRate);
            mediaRecorder.setVideoSize(
                    camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
        }
        // Output file and orientation hint are set after the format on both paths, and prepare
        // must come last; prepare may throw the IOException that build declares.
        mediaRecorder.setOutputFile(settings.outputFilePath);
        mediaRecorder.setOrientationHint(orientationHint);
        mediaRecorder.prepare();

        // The recorder is returned already prepared.
        return mediaRecorder;
    }

    /**
     * Returns this so the call can be chained before build.
     */
    public VideoRecorderBuilder setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
        return this;
    }

    public VideoRecorderBuilder setOrientationHint(int orientationHint) {
        this.orientationHint = orientationHint;
        return this;
    }

    // Data class that stores video recording settings.
    public static class RecordingSettings {
        /**
         * Path passed to setOutputFile; each of the three Integer values may be null, which, like
         * any value of 0 or less, means the profile default is used.
         */
        public final String outputFilePath;
        public final Integer videoFrameRate;
        public final Integer videoBitRate;
        public final Integer audioBitRate;

        public RecordingSettings(
                String outputFilePath,
                Integer videoFrameRate,
                Integer videoBitRate,
                Integer audioBitRate) {
            this.outputFilePath = outputFilePath;
            this.videoFrameRate = videoFrameRate;
            this.videoBitRate = videoBitRate;
            this.audioBitRate = audioBitRate;
        }
    }
}
