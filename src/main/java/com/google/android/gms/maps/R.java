package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static int ambientEnabled=0x7f010031;

    public static int backgroundColor=0x7f01004d;

    public static int cameraBearing=0x7f0100a4;

    public static int cameraMaxZoomPreference=0x7f0100a5;

    public static int cameraMinZoomPreference=0x7f0100a6;

    public static int cameraTargetLat=0x7f0100a7;

    public static int cameraTargetLng=0x7f0100a8;

    public static int cameraTilt=0x7f0100a9;

    public static int cameraZoom=0x7f0100aa;

    public static int latLngBoundsNorthEastLatitude=0x7f0102a1;

    public static int latLngBoundsNorthEastLongitude=0x7f0102a2;

    public static int latLngBoundsSouthWestLatitude=0x7f0102a3;

    public static int latLngBoundsSouthWestLongitude=0x7f0102a4;

    public static int liteMode=0x7f010306;

    public static int mapId=0x7f01030b;

    public static int mapType=0x7f01030c;

    public static int uiCompass=0x7f0105f2;

    public static int uiMapToolbar=0x7f0105f3;

    public static int uiRotateGestures=0x7f0105f4;

    public static int uiScrollGestures=0x7f0105f5;

    public static int uiScrollGesturesDuringRotateOrZoom=0x7f0105f6;

    public static int uiTiltGestures=0x7f0105f7;

    public static int uiZoomControls=0x7f0105f8;

    public static int uiZoomGestures=0x7f0105f9;

    public static int useViewLifecycle=0x7f0105fe;

    public static int zOrderOnTop=0x7f010639;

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
      0x7f010031, 0x7f01004d, 0x7f0100a4, 0x7f0100a5,
      0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9,
      0x7f0100aa, 0x7f0102a1, 0x7f0102a2, 0x7f0102a3,
      0x7f0102a4, 0x7f010306, 0x7f01030b, 0x7f01030c,
      0x7f0105f2, 0x7f0105f3, 0x7f0105f4, 0x7f0105f5,
      0x7f0105f6, 0x7f0105f7, 0x7f0105f8, 0x7f0105f9,
      0x7f0105fe, 0x7f010639
    };

    private styleable() {}
  }
}
