/*
 * Turns an integer font code into a Typeface loaded from the app's font assets. Each typeface is
 * created on its first request and kept in a static field, so later views reuse it. applyFont
 * reads the code from a view's attributes through getFontAttribute, looks it up with getTypeface
 * and sets the result on the view; getTypeface loads through loadTypeface and getAssets. Because
 * the cache fields are static, every instance and every Context share the same loaded typefaces
 * for the life of the process.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixbetia.fonts.R;

public class FontCache {

  /**
   * Created on the first getInstance call; it carries no state of its own, since all cached
   * typefaces are static.
   */
  private static FontCache instance;
  /**
   * When this is set, getAssets uses it in place of the caller's context assets.
   */
  private static AssetManager assetManager;
  /**
   * These six fields are public, so other code can read them directly, but each stays null until
   * getTypeface is asked for its code (23, 24, 27, 28, 25 or 26).
   */
  public static Typeface interstateBold, interstateBoldCondensed,
      interstateRegular, interstateRegularCondensed,
      interstateLight, interstateLightCondensed;
  /**
   * Each private field below caches the typeface for one code and is filled by the matching case
   * in getTypeface.
   */
  private static Typeface avenirMediumOblique;
  private static Typeface avenirHeavyOblique;
  private static Typeface tungstenSemibold;
  private static Typeface avenirBlackOblique;
  private static Typeface avenirMedium;
  private static Typeface avenirLightOblique;
  private static Typeface forzaBold;
  private static Typeface avenirHeavy;
  private static Typeface tungstenBook;
  private static Typeface avenirRoman;
  private static Typeface tungstenMedium;
  private static Typeface forzaBlack;
  private static Typeface forzaBoldItalic;
  private static Typeface avenirBlack;
  private static Typeface avenirLight;
  private static Typeface avenirBookOblique;
  private static Typeface interstateMonoLight;
  private static Typeface interstateCondMonoLight;
  private static Typeface interstateCondMono;
  private static Typeface interstateCondMonoBold;
  private static Typeface interstateCondMonoBlack;
  private static Typeface avenirBook;
  private static Typeface robotoMedium;
  private static Typeface dinCondBold;

  public static FontCache getInstance() {
    if (instance == null) {
      instance = new FontCache();
    }
    return instance;
  }

  /** Shows a font view's text in the typeface that its zepp_font attribute names, if any. */
  public static void applyFont(TextView view, Context context, AttributeSet attrs) {
    // Skipped in the layout editor and when no attributes were passed, since getFontAttribute
    // needs a non-null AttributeSet.
    if (view.isInEditMode() || attrs == null) {
      return;
    }
    // A code with no case, including 0 for an unset attribute, yields null and leaves the view's
    // current typeface in place.
    Typeface typeface = getInstance().getTypeface(context, getFontAttribute(context, attrs));
    if (typeface != null) {
      view.setTypeface(typeface);
    }
  }

  /**
   * Reads zepp_font twice: from the style resource named by the element's style attribute and
   * directly from the attribute set. The style value wins unless it is 0.
   */
  public static int getFontAttribute(Context context, AttributeSet attrs) {
    // Obtain the custom font from the attrs property (from within the style in our case)
    int mFontXml = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "zepp_font", 0);
    // Obtain the custom font from the style attrs property (from within the layout in our case).
    TypedArray stylizedAttributes =
        context.obtainStyledAttributes(attrs.getStyleAttribute(), new int[]{R.attr.zepp_font});
    // Index 0 is used because the requested attribute array holds only zepp_font; 0 is also the
    // default when the style does not set it.
    int fontIndex = stylizedAttributes.getInt(0, 0);
    // For example, if the style gives 0 and the element gives 7, 7 is returned; if the style gives
    // 5 and the element gives 7, 5 is returned.
    if (fontIndex == 0) {
      fontIndex = mFontXml;
    }
    // Returned without any range check; getTypeface decides whether the code maps to a font.
    return fontIndex;
  }

  /**
   * Reads the font file from assets through getAssets; getTypeface calls it only when the cache
   * field for the code is still null.
   */
  private Typeface loadTypeface(Context context, String path) {
    return Typeface.createFromAsset(getAssets(context), path);
  }

  // Font codes are the values of the zepp_font attribute.
  public Typeface getTypeface(Context context, int code) {
    // Stays null for any code the switch does not list, so 0, negative values and values above 30
    // return null.
    Typeface typeface = null;
    // Codes 1 to 30 each have one case. The cases for 17 to 22 come after those for 23 to 26 in
    // the source, which does not affect matching.
    switch (code) {
//      @formatter:off
      case 1:{
        // On a cache hit, the loaded typeface is reused without touching the assets. Every case
        // follows this same check, load and store pattern.
        if (avenirMediumOblique != null) {
          typeface = avenirMediumOblique;
        } else {
          String fontPath = "fonts/Avenir-MediumOblique.otf";
          // On a cache miss, the first request for code 1 loads its .otf asset through the current
          // context's assets.
          typeface = loadTypeface(context, fontPath);
          // Storing the typeface before the break makes the next request for code 1 take the cache
          // branch above.
          avenirMediumOblique = typeface;
        }
       // This break is required: without it, control would fall into the block for case 2 and
       // replace typeface with that code's font.
       break;
      }
      // The braces around each case give fontPath its own scope, so every case can declare a
      // variable of that name.
      case 2:{
        if (avenirHeavyOblique != null) {
          typeface = avenirHeavyOblique;
        } else {
          String fontPath = "fonts/Avenir-HeavyOblique.otf";
          typeface = loadTypeface(context, fontPath);
          avenirHeavyOblique = typeface;
        }
       break;
      }
      case 3:{
        if (tungstenSemibold != null) {
          typeface = tungstenSemibold;
        } else {
          String fontPath = "fonts/Tungsten-Semibold.otf";
          typeface = loadTypeface(context, fontPath);
          tungstenSemibold = typeface;
        }
       break;
      }
      case 4:{
        if (avenirBlackOblique != null) {
          typeface = avenirBlackOblique;
        } else {
          String fontPath = "fonts/Avenir-BlackOblique.otf";
          typeface = loadTypeface(context, fontPath);
          avenirBlackOblique = typeface;
        }
       break;
      }
      case 5:{
        if (avenirMedium != null) {
          typeface = avenirMedium;
        } else {
          String fontPath = "fonts/Avenir-Medium.otf";
          typeface = loadTypeface(context, fontPath);
          avenirMedium = typeface;
        }
       break;
      }
      case 6:{
        if (avenirLightOblique != null) {
          typeface = avenirLightOblique;
        } else {
          String fontPath = "fonts/Avenir-LightOblique.otf";
          typeface = loadTypeface(context, fontPath);
          avenirLightOblique = typeface;
        }
       break;
      }
      case 7:{
        if (forzaBold != null) {
          typeface = forzaBold;
        } else {
          String fontPath = "fonts/Forza-Bold.otf";
          typeface = loadTypeface(context, fontPath);
          forzaBold = typeface;
        }
       break;
      }
      case 8:{
        if (avenirHeavy != null) {
          typeface = avenirHeavy;
        } else {
          String fontPath = "fonts/Avenir-Heavy.otf";
          typeface = loadTypeface(context, fontPath);
          avenirHeavy = typeface;
        }
       break;
      }
      case 9:{
        if (tungstenBook != null) {
          typeface = tungstenBook;
        } else {
          String fontPath = "fonts/Tungsten-Book.otf";
          typeface = loadTypeface(context, fontPath);
          tungstenBook = typeface;
        }
       break;
      }
      case 10:{
        if (avenirRoman != null) {
          typeface = avenirRoman;
        } else {
          String fontPath = "fonts/Avenir-Roman.otf";
          typeface = loadTypeface(context, fontPath);
          avenirRoman = typeface;
        }
       break;
      }
      case 11:{
        if (tungstenMedium != null) {
          typeface = tungstenMedium;
        } else {
          String fontPath = "fonts/Tungsten-Medium.otf";
          typeface = loadTypeface(context, fontPath);
          tungstenMedium = typeface;
        }
       break;
      }
      case 12:{
        if (forzaBlack != null) {
          typeface = forzaBlack;
        } else {
          String fontPath = "fonts/Forza-Black.otf";
          typeface = loadTypeface(context, fontPath);
          forzaBlack = typeface;
        }
       break;
      }
      case 13:{
        if (forzaBoldItalic != null) {
          typeface = forzaBoldItalic;
        } else {
          String fontPath = "fonts/Forza-BoldItalic.otf";
          typeface = loadTypeface(context, fontPath);
          forzaBoldItalic = typeface;
        }
       break;
      }
      case 14:{
        if (avenirBlack != null) {
          typeface = avenirBlack;
        } else {
          String fontPath = "fonts/Avenir-Black.otf";
          typeface = loadTypeface(context, fontPath);
          avenirBlack = typeface;
        }
       break;
      }
      case 15:{
        if (avenirLight != null) {
          typeface = avenirLight;
        } else {
          String fontPath = "fonts/Avenir-Light.otf";
          typeface = loadTypeface(context, fontPath);
          avenirLight = typeface;
        }
       break;
      }
      case 16:{
        if (avenirBookOblique != null) {
          typeface = avenirBookOblique;
        } else {
          String fontPath = "fonts/Avenir-BookOblique.otf";
          typeface = loadTypeface(context, fontPath);
          avenirBookOblique = typeface;
        }
        break;
      }
      // Code 23 fills the public field interstateBold, so after this first call other code can
      // read that field without going through getTypeface.
      case 23:{
        if (interstateBold != null) {
          typeface = interstateBold;
        } else {
          String fontPath = "fonts/nw-Interstate-Bold.otf";
          typeface = loadTypeface(context, fontPath);
          interstateBold = typeface;
        }
        break;
      }
      case 24:{
        if (interstateBoldCondensed != null) {
          typeface = interstateBoldCondensed;
        } else {
          String fontPath = "fonts/nw-Interstate-BoldCondensed.otf";
          typeface = loadTypeface(context, fontPath);
          interstateBoldCondensed = typeface;
        }
        break;
      }
      case 25:{
        if (interstateLight != null) {
          typeface = interstateLight;
        } else {
          String fontPath = "fonts/nw-Interstate-Light.otf";
          typeface = loadTypeface(context, fontPath);
          interstateLight = typeface;
        }
        break;
      }
      case 26:{
        if (interstateLightCondensed != null) {
          typeface = interstateLightCondensed;
        } else {
          String fontPath = "fonts/nw-Interstate-LightCondensed.otf";
          typeface = loadTypeface(context, fontPath);
          interstateLightCondensed = typeface;
        }
        break;
      }
      // Codes 17 to 21 load .ttf assets; createFromAsset accepts both TrueType and OpenType files.
      case 17:{
        if (interstateMonoLight != null) {
          typeface = interstateMonoLight;
        } else {
          String fontPath = "fonts/Interstate-Mono-Lgt.ttf";
          typeface = loadTypeface(context, fontPath);
          interstateMonoLight = typeface;
        }
        break;
      }
      case 18:{
        if (interstateCondMonoLight != null) {
          typeface = interstateCondMonoLight;
        } else {
          String fontPath = "fonts/Interstate-Cond-Mono-Lgt.ttf";
          typeface = loadTypeface(context, fontPath);
          interstateCondMonoLight = typeface;
        }
        break;
      }
      case 19:{
        if (interstateCondMono != null) {
          typeface = interstateCondMono;
        } else {
          String fontPath = "fonts/Interstate-Cond-Mono.ttf";
          typeface = loadTypeface(context, fontPath);
          interstateCondMono = typeface;
        }
        break;
      }
      case 20:{
        if (interstateCondMonoBold != null) {
          typeface = interstateCondMonoBold;
        } else {
          String fontPath = "fonts/Interstate-Cond-Mono-Bold.ttf";
          typeface = loadTypeface(context, fontPath);
          interstateCondMonoBold = typeface;
        }
        break;
      }
      case 21:{
        if (interstateCondMonoBlack != null) {
          typeface = interstateCondMonoBlack;
        } else {
          String fontPath = "fonts/Interstate-Cond-Mono-Blk.ttf";
          typeface = loadTypeface(context, fontPath);
          interstateCondMonoBlack = typeface;
        }
        break;
      }
      case 22:{
        if (avenirBook != null) {
          typeface = avenirBook;
        } else {
          String fontPath = "fonts/Avenir-Book.otf";
          typeface = loadTypeface(context, fontPath);
          avenirBook = typeface;
        }
        break;
      }
      case 27:{
        if (interstateRegular != null) {
          typeface = interstateRegular;
        } else {
          String fontPath = "fonts/nw-Interstate-Regular.otf";
          typeface = loadTypeface(context, fontPath);
          interstateRegular = typeface;
        }
        break;
      }
      case 28:{
        if (interstateRegularCondensed != null) {
          typeface = interstateRegularCondensed;
        } else {
          String fontPath = "fonts/nw-Interstate-RegularCondensed.otf";
          typeface = loadTypeface(context, fontPath);
          interstateRegularCondensed = typeface;
        }
        break;
      }
      // Codes 29 and 30 are the highest codes handled; 31 and above pass through the switch with
      // typeface still null.
      case 29:{
        if (robotoMedium != null) {
          typeface = robotoMedium;
        } else {
          String fontPath = "fonts/Roboto-Medium.ttf";
          typeface = loadTypeface(context, fontPath);
          robotoMedium = typeface;
        }
        break;
      }
      case 30:{
        if (dinCondBold != null) {
          typeface = dinCondBold;
        } else {
          String fontPath = "fonts/DINCond-Bold.otf";
          typeface = loadTypeface(context, fontPath);
          dinCondBold = typeface;
        }
        break;
      }
        //@formatter:on
    }
    // Returns the cached or newly loaded typeface, or null when no case matched.
    return typeface;
  }


  /**
   * Uses the static assetManager when it is set; otherwise the caller's context supplies the
   * AssetManager, so that context must then be non-null.
   */
  private static AssetManager getAssets(Context context) {
    return assetManager == null ? context.getAssets() : assetManager;
  }
}
