/*
 * Converts channel values between sRGB encoding and linear light, and uses these conversions to
 * blend two packed ARGB colors. interpolateColor unpacks each 8-bit channel and linearises red,
 * green and blue. It mixes those channels by fraction, then re-encodes and repacks them; alpha is
 * mixed directly, without linearisation.
 */
package androidx.core;

public abstract class ColorUtils
{
    public static float srgbToLinear( float srgb )
    {
        // The curve is piecewise: a linear segment below 0.04045, then a power curve; e.g. 0.5
        // becomes ((0.5+0.055)/1.055)^2.4, about 0.214.
        return srgb <= 0.04045f
                ? srgb / 12.92f
                : (float) Math.pow( ( srgb + 0.055f ) / 1.055f, 2.4f );
    }

    public static float linearToSrgb( float linear )
    {
        // Inverse of srgbToLinear, so 0.214 maps back to about 0.5.
        return linear <= 0.0031308f
                ? linear * 12.92f
                : (float) ( 1.055f * Math.pow( linear, 1.0f / 2.4f ) - 0.055f );
    }

    public static int interpolateColor( float fraction, int startColor, int endColor )
    {
        // Equal colors are returned unchanged, so no float round-off is introduced.
        if ( startColor == endColor )
        {
            return startColor;
        }

        float startAlpha = ( ( startColor >> 24 ) & 0xFF ) / 255.0f;
        float startR = srgbToLinear( ( ( startColor >> 16 ) & 0xFF ) / 255.0f );
        float startG = srgbToLinear( ( ( startColor >> 8 ) & 0xFF ) / 255.0f );
        float startB = srgbToLinear( ( startColor & 0xFF ) / 255.0f );

        float endR = srgbToLinear( ( ( endColor >> 16 ) & 0xFF ) / 255.0f );
        float endG = srgbToLinear( ( ( endColor >> 8 ) & 0xFF ) / 255.0f );
        float endB = srgbToLinear( ( endColor & 0xFF ) / 255.0f );

        float outR = linearToSrgb( startR + ( endR - startR ) * fraction ) * 255.0f;
        float outG = linearToSrgb( startG + ( endG - startG ) * fraction ) * 255.0f;
        float outB = linearToSrgb( startB + ( endB - startB ) * fraction ) * 255.0f;

        float endAlpha = ( ( endColor >> 24 ) & 0xFF ) / 255.0f;
        // Fraction 0 gives the start color and 1 gives the end color; e.g. alpha 0x80 to 0xFF at
        // 0.5 gives (128+255)/2 = 191.5, which rounds to 192.
        int alpha = java.lang.Math.round( ( startAlpha + ( endAlpha - startAlpha ) * fraction ) * 255.0f ) << 24;
        return alpha
                | ( java.lang.Math.round( outR ) << 16 )
                | ( java.lang.Math.round( outG ) << 8 )
                | java.lang.Math.round( outB );
    }
}
