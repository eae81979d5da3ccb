/*
 * Parses an MP4 file with mp4parser and returns the first video track's size, rotation, duration,
 * sample counts, frame rate and sync-sample numbers in a VideoInfo. Rotation comes from comparing
 * the track's transform matrix with the library's four rotation constants. The matrix's private
 * coefficients are read through MatrixFieldReader by reflection.
 */
package unnamed;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.util.Matrix;

import java.io.IOException;
import java.lang.reflect.Field;

public class VideoInfoReader {

  private static final MatrixFieldReader accessor = new MatrixFieldReader();
  /**
   * Guards MovieCreator.build so that only one file is parsed at a time across threads.
   */
  private static final Object lock = new Object();

  private VideoInfoReader() {
  }

  public static VideoInfo readVideoInfo(String filePath) throws IOException, IllegalArgumentException {
    VideoInfo videoInfo = new VideoInfo();
    Movie movie;
    synchronized (lock) {
      movie = MovieCreator.build(filePath);
    }

    // Find the first video track
    assert movie.getTracks().size() > 0;
    for (int i = 0; i < movie.getTracks().size(); i++) {
      Track track = movie.getTracks().get(i);
      // "vide" is the MP4 handler type for video tracks; the loop returns on the first match.
      if (track.getHandler().equals("vide")) {
        TrackMetaData trackMetaData = track.getTrackMetaData();
        long timeScale = trackMetaData.getTimescale();
        videoInfo.width = trackMetaData.getWidth();
        videoInfo.height = trackMetaData.getHeight();
        videoInfo.rotation = getRotation(trackMetaData.getMatrix());
        // Track duration is in timescale units: a duration of 90000 at timescale 30000 is 3 s,
        // which gives 3,000,000 µs.
        videoInfo.durationUs = (track.getDuration() * 1000L * 1000L) / timeScale;
        videoInfo.sampleCount = track.getSamples().size();
        // Integer division: 3,000,000 µs over 90 samples gives 33,333 µs, and the next step gives
        // 1,000,000 / 33,333 = 30 fps. A track with no samples throws ArithmeticException here.
        videoInfo.sampleDuration = videoInfo.durationUs / videoInfo.sampleCount;
        videoInfo.frameRate = 1000000L / videoInfo.sampleDuration;
        // Cloned so that changes to the returned array leave the track's own array untouched.
        videoInfo.syncSamples = track.getSyncSamples().clone();
        return videoInfo;
      }
    }

    // Reached when no track has the video handler.
    throw new IllegalArgumentException("Cannot find video track in target file.");
  }

  // ------------------------------------------------------- Private static

  /**
   * Calculate the video clockwise rotation associated to the content of the movie according to <code>Matrix</code> of the corresponding <code>Track</code>.
   *
   * @param matrix the <code>Matrix</code> for the track containing the video.
   * @return the clockwise rotation in degrees ({0, 90, 180, 270}); 0 for an unknown matrix.
   */
  private static int getRotation(Matrix matrix) throws IllegalArgumentException {
    if (matrixEquals(matrix, Matrix.ROTATE_0)) {
      return 0;
    } else if (matrixEquals(matrix, Matrix.ROTATE_90)) {
      return 90;
    } else if (matrixEquals(matrix, Matrix.ROTATE_180)) {
      return 180;
    } else if (matrixEquals(matrix, Matrix.ROTATE_270)) {
      return 270;
    } else {
      // Just in case...
      return 0;
    }
  }

  /**
   * Compares only the a, b, c and d coefficients, the rotation and scale part of the matrix. Any
   * reflection failure counts as not equal, which makes getRotation fall back to 0.
   */
  private static boolean matrixEquals(Matrix lhs, Matrix rhs) {
    try {
      return Double.compare(accessor.getA(lhs), accessor.getA(rhs)) == 0
          && Double.compare(accessor.getB(lhs), accessor.getB(rhs)) == 0
          && Double.compare(accessor.getC(lhs), accessor.getC(rhs)) == 0
          && Double.compare(accessor.getD(lhs), accessor.getD(rhs)) == 0;
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Reflector class to access fields of the <code>Matrix</code> class.
   */
  static class MatrixFieldReader {
    private Field fieldA;
    private Field fieldB;
    private Field fieldC;
    private Field fieldD;

    /**
     * Looks up the fields once per process. A missing field leaves its Field null, and reading it
     * later throws NullPointerException, which matrixEquals catches.
     */
    public MatrixFieldReader() {
      try {
        fieldA = Matrix.class.getDeclaredField("a");
        fieldA.setAccessible(true);
        fieldB = Matrix.class.getDeclaredField("b");
        fieldB.setAccessible(true);
        fieldC = Matrix.class.getDeclaredField("c");
        fieldC.setAccessible(true);
        fieldD = Matrix.class.getDeclaredField("d");
        fieldD.setAccessible(true);
      } catch (NoSuchFieldException e) {
        // Should not happen...
      }
    }

    public double getA(Matrix matrix) throws IllegalAccessException {
      // Field.get boxes the value, and this cast unboxes it.
      return (Double) fieldA.get(matrix);
    }

    public double getB(Matrix matrix) throws IllegalAccessException {
      return (Double) fieldB.get(matrix);
    }

    public double getC(Matrix matrix) throws IllegalAccessException {
      return (Double) fieldC.get(matrix);
    }

    public double getD(Matrix matrix) throws IllegalAccessException {
      return (Double) fieldD.get(matrix);
    }
  }

  public static class VideoInfo {
    /**
     * Width and height come straight from the track metadata, before rotation is applied.
     */
    public double width;
    public double height;
    public int rotation;
    public long durationUs;
    public long frameRate = 0;
    public long sampleCount;
    public long sampleDuration;
    public long[] syncSamples;
  }
}
