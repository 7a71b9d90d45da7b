#!/bin/sh
# Usage: aapt.sh TARGET_DIR APP_PACKAGE OWN_EXTRA_PACKAGES(colon-separated) FRAMEWORK_RES_APK R2_PACKAGES(colon-separated)
# Makes TARGET/generated-sources/r/**/R.java (+R2.java for own packages), TARGET/resources.ap_,
# and TARGET/generated-test-config/com/android/tools/test_config.properties for Robolectric.
set -eu
T=$1; APP=$2; OWN=$3; FW=$4; R2PKGS=$5
BASE=$(cd "$(dirname "$0")/.." && pwd)
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$BASE/src/main/assets" "$T/generated-test-config/com/android/tools"
RES="-S $BASE/src/main/res"        # app res first: it wins over the AARs' (overlays)
EXTRA=$OWN
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && RES="$RES -S ${d}res"
  # an R class only for AARs that have resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    EXTRA="$EXTRA:$pkg"
  fi
done
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" $RES -A "$BASE/src/main/assets" \
  -J "$GEN" --custom-package "$APP" --extra-packages "$EXTRA" -F "$T/resources.ap_"
# R2 (ButterKnife library style): same constants as R, class renamed
OLDIFS=$IFS; IFS=:
for p in $R2PKGS; do
  d="$GEN/$(echo "$p" | tr . /)"
  sed -e 's/^public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
IFS=$OLDIFS
cat > "$T/generated-test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
P
