/*
 * Copies bundled assets into app storage: rendering textures and models from the opengl asset
 * folder, five detection models, a calibration file and hit club data. Each method hands an asset
 * folder, a destination directory and a file name to a copy helper, one file per call, so adding a
 * file means adding a call. Loading the class creates BaseballStorage.BASE_DIR through the static
 * block before any of these methods can run. The methods share no state and may be called in any
 * order.
 */
package unnamed;

import com.ixbetia.eagle.ZeppApplication;

import java.io.File;

public class AssetInitializer {
    private final static String TAG = AssetInitializer.class.getSimpleName();

    static {
        // Runs once, when the class is first initialized, so the base directory exists before any
        // copy; mkdirs returns false when the directory already exists, and that result is ignored
        // here.
        new File(BaseballStorage.BASE_DIR).mkdirs();
    }

    public static void copyGameAssets(){
        // The render assets are copied flat into the root of the app's files directory, not into
        // an opengl subfolder, so code that loads them must look there.
        String file_path = ZeppApplication.getContext().getFilesDir().getAbsolutePath() ;
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "background_background.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "background_Barrier.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "background_dirt.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "background_floor.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "map_grass.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "map_grass_bottom.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "map_grass_top.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "map_gray_bottom.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "map_gray_top.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "model_background.gsm");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "model_background_floor.gsm");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "model_bat_metal.gsm");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "model_bat_wood.gsm");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "model_left_metal.gsm");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "model_left_wood.gsm");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "model_right_metal.gsm");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "model_right_wood.gsm");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "right_bat_metal_body.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "right_bat_metal_stem.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "right_bat_wood.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "shadow_left.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "shadow_right.png");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "opengl/", file_path, "shadow_gray.png");

        // The destination mirrors the asset path under the files directory, so it must stay in
        // step with RELATIVE_PATH below; changing one without the other breaks the match between
        // the asset folder and the copied layout.
        String filepath = ZeppApplication.getContext().getFilesDir().getAbsolutePath() +
                File.separator + "impactdetection/baseball_righthand/frontview/";

        String RELATIVE_PATH = "impactdetection/baseball_righthand/frontview/";

        // These five model files go through AlgoTrace rather than FileHelper, each taking the
        // asset folder, the destination folder and the file name in that order.
        AlgoTrace.copyAssetToDirectory(ZeppApplication.getContext(),
                                       RELATIVE_PATH,
                                       filepath,
                                       "acfBaseballerDetector.model");
        AlgoTrace.copyAssetToDirectory(ZeppApplication.getContext(),
                                       RELATIVE_PATH,
                                       filepath,
                                       "acfBaseballerPose-begin.model");
        AlgoTrace.copyAssetToDirectory(ZeppApplication.getContext(),
                                       RELATIVE_PATH,
                                       filepath,
                                       "acfBaseballerPose-impact.model");
        AlgoTrace.copyAssetToDirectory(ZeppApplication.getContext(),
                                       RELATIVE_PATH,
                                       filepath,
                                       "acfBaseballerPose-end.model");
        AlgoTrace.copyAssetToDirectory(ZeppApplication.getContext(),
                                       RELATIVE_PATH,
                                       filepath,
                                       "acfBaseballerImpactFore-faceon.model");
    }

    public static void placeholder() {
    }

    public static void initCalibrationFiles() {
        // The calibration directory is created before the copy so that the target folder exists
        // when the file is written.
        AlgoTrace.createDirectory(CalibFiles.baseDir);

        AlgoTrace.copyAssetFile(CalibFiles.RELATIVE_PATH, CalibFiles.filePath, false);
    }

    public static void copyNbHitClubAssets() {
        // NbHitClub.json goes to PathConstants.hitClubDir, while the filters file and the
        // watermark go to FilterRepository.hitClubDir; the two constants may name different
        // folders.
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "nb_hit_club/", PathConstants.hitClubDir, "NbHitClub.json");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "nb_hit_club/", FilterRepository.hitClubDir, "NbFilters.json");
        FileHelper.copyAssetToDirectory(ZeppApplication.getContext(), "nb_hit_club/", FilterRepository.hitClubDir, "zepp_watermark_white.png");
    }
}
