package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static int ambientEnabled=0x7f040031;

    public static int backgroundColor=0x7f04004d;

    public static int cameraBearing=0x7f0400a4;

    public static int cameraMaxZoomPreference=0x7f0400a5;

    public static int cameraMinZoomPreference=0x7f0400a6;

    public static int cameraTargetLat=0x7f0400a7;

    public static int cameraTargetLng=0x7f0400a8;

    public static int cameraTilt=0x7f0400a9;

    public static int cameraZoom=0x7f0400aa;

    public static int latLngBoundsNorthEastLatitude=0x7f0402a1;

    public static int latLngBoundsNorthEastLongitude=0x7f0402a2;

    public static int latLngBoundsSouthWestLatitude=0x7f0402a3;

    public static int latLngBoundsSouthWestLongitude=0x7f0402a4;

    public static int liteMode=0x7f040306;

    public static int mapId=0x7f04030b;

    public static int mapType=0x7f04030c;

    public static int uiCompass=0x7f0405f2;

    public static int uiMapToolbar=0x7f0405f3;

    public static int uiRotateGestures=0x7f0405f4;

    public static int uiScrollGestures=0x7f0405f5;

    public static int uiScrollGesturesDuringRotateOrZoom=0x7f0405f6;

    public static int uiTiltGestures=0x7f0405f7;

    public static int uiZoomControls=0x7f0405f8;

    public static int uiZoomGestures=0x7f0405f9;

    public static int useViewLifecycle=0x7f0405fe;

    public static int zOrderOnTop=0x7f040639;

    private attr() {}
  }

  public static final class id {
    public static int hybrid=0x7f090172;

    public static int none=0x7f0902dc;

    public static int normal=0x7f0902dd;

    public static int satellite=0x7f090379;

    public static int terrain=0x7f090422;

    private id() {}
  }

  public static final class styleable {
    public static int MapAttrs_ambientEnabled=0;

    public static int MapAttrs_backgroundColor=1;

    public static int MapAttrs_cameraBearing=2;

    public static int MapAttrs_cameraMaxZoomPreference=3;

    public static int MapAttrs_cameraMinZoomPreference=4;

    public static int MapAttrs_cameraTargetLat=5;

    public static int MapAttrs_cameraTargetLng=6;

    public static int MapAttrs_cameraTilt=7;

    public static int MapAttrs_cameraZoom=8;

    public static int MapAttrs_latLngBoundsNorthEastLatitude=9;

    public static int MapAttrs_latLngBoundsNorthEastLongitude=10;

    public static int MapAttrs_latLngBoundsSouthWestLatitude=11;

    public static int MapAttrs_latLngBoundsSouthWestLongitude=12;

    public static int MapAttrs_liteMode=13;

    public static int MapAttrs_mapId=14;

    public static int MapAttrs_mapType=15;

    public static int MapAttrs_uiCompass=16;

    public static int MapAttrs_uiMapToolbar=17;

    public static int MapAttrs_uiRotateGestures=18;

    public static int MapAttrs_uiScrollGestures=19;

    public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom=20;

    public static int MapAttrs_uiTiltGestures=21;

    public static int MapAttrs_uiZoomControls=22;

    public static int MapAttrs_uiZoomGestures=23;

    public static int MapAttrs_useViewLifecycle=24;

    public static int MapAttrs_zOrderOnTop=25;

    public static int[] MapAttrs = new int[] {
      0x7f040031, 0x7f04004d, 0x7f0400a4, 0x7f0400a5,
      0x7f0400a6, 0x7f0400a7, 0x7f0400a8, 0x7f0400a9,
      0x7f0400aa, 0x7f0402a1, 0x7f0402a2, 0x7f0402a3,
      0x7f0402a4, 0x7f040306, 0x7f04030b, 0x7f04030c,
      0x7f0405f2, 0x7f0405f3, 0x7f0405f4, 0x7f0405f5,
      0x7f0405f6, 0x7f0405f7, 0x7f0405f8, 0x7f0405f9,
      0x7f0405fe, 0x7f040639
    };

    private styleable() {}
  }
}
