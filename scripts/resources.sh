#!/usr/bin/env bash
# Build step (generate-sources): the AARs Maven listed in target/aars.txt unpacked into
# target/classes, and R made by Debian's aapt from the app's and the AARs' resources; then
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

if ! cmp -s $T/aars.txt $T/aar/stamp; then
  rm -rf $T/aar; mkdir -p $T/aar $T/classes
  i=0
  for aar in $(tr ':' ' ' < $T/aars.txt); do
    i=$((i + 1)); d=$T/aar/$i
    unzip -qo "$aar" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/classes
    done
    # Debian's aapt (API 29) refuses three forms of current androidx values: rewrite them.
    [ -d $d/res ] && find $d/res -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"[ ]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<attr name="android:lStar"[ ]*\/>/<attr name="android_lStar" format="float"\/>/g' {} +
  done
  cp $T/aars.txt $T/aar/stamp
fi

pkgs=com.app.vest.wifi:com.app.widget.loadmore:com.cvandroidti.utictsjoy:com.photo.studio.app
res=""
for d in $T/aar/*/; do
  [ -d $d/res ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && [ -s $d/R.txt ] && pkgs="$pkgs:$p"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  $assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_

c=$T/generated-test-resources/com/android/tools; mkdir -p $c
cat > $c/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.vellafen.vest.xianghuihuiwifi
PROPS
