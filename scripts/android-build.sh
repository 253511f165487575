#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR dependencies, puts their classes
# where javac and the tests see them, and has aapt make R and target/resources.ap_.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
TARGET=target
unpack() {  # $1 folder of .aar files, $2 classes folder
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="${f%.aar}"
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "../$(basename "$f")")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
    done
  done
  rm -rf "$2/META-INF"
}
unpack "$TARGET/aar" "$TARGET/classes"
unpack "$TARGET/test-aar" "$TARGET/test-libs"

res_args=(); packages=()
for d in "$TARGET"/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$TARGET/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK_RES" ${extra:+--extra-packages "$extra"} \
  -J "$TARGET/generated-sources/r" -F "$TARGET/resources.ap_"
