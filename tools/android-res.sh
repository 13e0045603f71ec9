#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin copied the AARs.
#  1. unpacks each AAR of target/aar/*.aar into target/aar/<name>/ and its classes.jar (+ libs/*.jar)
#     into target/classes; test-only AARs (target/aar-test/*.aar) into target/aar-test-classes
#  2. aapt: R.java for the app package and for every AAR's package (--extra-packages), and the
#     resource APK target/resources.ap_ that Robolectric loads (test_config.properties).
# Usage: tools/android-res.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1
OUT=$2
GEN=$OUT/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # <dir with *.aar> <classes dest>
  local aar dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2"; fi
    for lib in "$dir"/libs/*.jar; do
      if [ -e "$lib" ]; then unzip -q -o "$lib" -d "$2"; fi
    done
  done
}
unpack "$OUT/aar" "$OUT/classes"
unpack "$OUT/aar-test" "$OUT/aar-test-classes"

S_ARGS=()
PKGS=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  if [ -d "$dir/res" ]; then S_ARGS+=(-S "$dir/res"); fi
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
done < <(find "$OUT/aar" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | LC_ALL=C sort)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | LC_ALL=C sort -u | paste -sd: -)

rm -rf "$GEN"
mkdir -p "$GEN"
# app res first: with several -S the leftmost wins; --auto-add-overlay adds what only libraries define
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${S_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
