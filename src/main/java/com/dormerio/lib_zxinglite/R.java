package com.dormerio.lib_zxinglite;

/** Application resources identifiers. */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int innerCircleColor = 2130772591;

    public static int maxSeconds = 2130772806;

    public static int outCircleColor = 2130772894;

    public static int readColor = 2130772962;
  }

  public static final class color {
    private color() {}

    public static int contents_text = 2131099737;

    public static int encode_view = 2131099783;

    public static int possible_result_points = 2131100453;

    public static int result_minor_text = 2131100808;

    public static int result_points = 2131100809;

    public static int result_text = 2131100810;

    public static int result_view = 2131100811;

    public static int status_text = 2131100833;

    public static int transparent = 2131100883;

    public static int viewfinder_laser = 2131100887;

    public static int viewfinder_mask = 2131100888;
  }

  public static final class drawable {
    private drawable() {}

    public static int scanline = 2131231030;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int scan_line_white = 2131624344;

    public static int scanline2 = 2131624347;
  }

  public static final class raw {
    private raw() {}

    public static int beep = 2131755029;
  }

  public static final class string {
    private string() {}

    public static int auto_scan = 2131820626;

    public static int camera_error = 2131820669;

    public static int scan_place_the_qr_code = 2131821413;

    public static int zxing_app_name = 2131821752;
  }

  public static final class styleable {
    private styleable() {}

    public static int TakePhotoButton_innerCircleColor = 0;

    public static int TakePhotoButton_maxSeconds = 1;

    public static int TakePhotoButton_outCircleColor = 2;

    public static int TakePhotoButton_readColor = 3;

    public static int[] TakePhotoButton = {
      2130772591 /*innerCircleColor*/, 2130772806 /*maxSeconds*/, 2130772894 /*outCircleColor*/, 2130772962 /*readColor*/
    };
  }
}
