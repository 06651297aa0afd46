#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources): aapt-res.sh <target dir>
#  1. unzips every AAR that maven-dependency-plugin copied to target/aars-{main,test}, and their
#     classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test scope);
#  2. links src/main/res over the res/ of every main AAR against Debian's framework-res.apk (API 29)
#     with aapt2, writing target/resources.ap_ (read by Robolectric), target/R.txt and one R.java per
#     package (the app's and each library's) under target/generated-sources/aapt;
#  3. checks that every id pinned in src/main/stable-ids.txt (the ids of the given R*.java) came out as pinned.
set -euo pipefail
BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
TARGET=${1:-$BASEDIR/target}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$TARGET/aapt"
pkgs=(); libres=()
for scope in main test; do
  dir="$TARGET/aars-$scope"; [ -d "$dir" ] || continue
  out="$TARGET/classes"; [ "$scope" = test ] && out="$TARGET/test-classes"
  for file in "$dir"/*.aar; do
    [ -e "$file" ] || continue
    aar="$dir/$(basename "$file" .aar)"
    rm -rf "$aar"; mkdir -p "$aar"; unzip -qo "$file" -d "$aar"
    for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    [ "$scope" = test ] && continue
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then libres+=("$aar/res"); fi
    if [ -s "$aar/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
  done
done
rm -f "$TARGET"/{classes,test-classes}/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA} "$TARGET"/{classes,test-classes}/module-info.class
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
gen="$TARGET/generated-sources/aapt"
rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

# framework-res.apk is API 29; androidx.core >= 1.7 uses android:lStar (API 31, 0x01010647):
# link against a one-attribute 'android' package as well.
stub="$TARGET/aapt/android-extra"; mkdir -p "$stub/res/values"
printf '%s\n' '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
printf '%s\n' '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$stub/res/values/values.xml"
aapt2 compile --dir "$stub/res" -o "$stub/res.zip"
aapt2 link -o "$stub.apk" --manifest "$stub/AndroidManifest.xml" "$stub/res.zip"
overlays=()
for res in "${libres[@]}"; do
  z="$TARGET/aapt/$(basename "$(dirname "$res")").zip"
  aapt2 compile --dir "$res" -o "$z"
  overlays+=(-R "$z")
done
aapt2 compile --dir "$BASEDIR/src/main/res" -o "$TARGET/aapt/app.zip"
aapt2 link -o "$TARGET/resources.ap_" -I "$FRAMEWORK_RES" -I "$stub.apk" \
  --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  "${overlays[@]}" -R "$TARGET/aapt/app.zip" --auto-add-overlay "${assets[@]}" \
  --stable-ids "$BASEDIR/src/main/stable-ids.txt" --no-version-vectors \
  --java "$gen" --extra-packages "$extra" --non-final-ids \
  --output-text-symbols "$TARGET/R.txt"
# every pin must come out as pinned: a value that differs, or a pin that names no resource, fails the build
awk 'NR==FNR { if ($1=="int" && $2!="styleable") v[$2"/"$3]=$4; next }
     { split($1,a,":"); k=a[2]; gsub(/\./,"_",k)
       if (!(k in v)) { print "error: pinned " $1 " is not a resource" > "/dev/stderr"; bad=1; next }
       if (tolower(v[k]) != tolower($3)) { print "error: " $1 " got " v[k] ", pinned " $3 > "/dev/stderr"; bad=1 } }
     END { exit bad }' "$TARGET/R.txt" "$BASEDIR/src/main/stable-ids.txt"
echo "aapt-res.sh: linked $(grep -c . "$BASEDIR/src/main/stable-ids.txt") pinned ids unchanged"
