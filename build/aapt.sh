#!/bin/bash
# Unpacks the .aar libraries (classes into target/classes, test ones into target/test-classes),
# packs the assets, makes R with Debian's aapt and writes the config that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar $T/generated-sources/r $T/assets
RES=() PKGS=()
for aar in $T/aars/test/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar/$n
  main=$T/aars/main/$n.aar
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    dest=$T/test-classes; [ -f "$main" ] && dest=$T/classes
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $dest -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $dest -x 'META-INF/*'; done
  fi
  if [ -f "$main" ] && [ -d "$d/res" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# other packages whose R the code imports
PKGS+=(lib.ffmpeg.converter com.galvolix.savefiledialog)
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
# the ffmpeg launcher, packed as the asset archive that NativeLoader extracts (one entry per ABI)
if [ -f stubs/ffmpeg/ffmpeg.sh ]; then
  rm -rf $T/lcodecs && mkdir -p $T/lcodecs
  cp stubs/ffmpeg/ffmpeg.sh $T/lcodecs/armeabi-v7a && cp stubs/ffmpeg/ffmpeg.sh $T/lcodecs/arm64
  (cd $T/lcodecs && rm -f ../assets/lcodecs.so && zip -q -X ../assets/lcodecs.so armeabi-v7a arm64)
fi
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FW -A $T/assets -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lannoza.smartaudioeditor
P
