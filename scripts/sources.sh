#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources): sources.sh <out dir>
# Copies src/main/java to <out dir>, the folder kotlinc and javac read, leaving out
#  - the given R.java, R.2.java, R.3.java, R.4.java: aapt2 writes R with the same ids (src/main/stable-ids.txt);
#  - every path listed in excluded-sources.txt (relative to the app package folder; a line ending in / is
#    a whole folder; # starts a comment): sources that don't compile yet, and repeated copies of a class.
set -euo pipefail
BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
OUT=$1
PKG=com/garrolor/furnitourrauch
rm -rf "$OUT"; mkdir -p "$OUT"
cp -rp "$BASEDIR/src/main/java/." "$OUT/"
rm -f "$OUT/$PKG"/R.java "$OUT/$PKG"/R.[0-9].java
n=0
while IFS= read -r line || [ -n "$line" ]; do
  path=${line%%#*}; path=$(echo "$path" | xargs)
  [ -n "$path" ] || continue
  if [ -e "$OUT/$PKG/$path" ]; then rm -rf "$OUT/$PKG/$path"; n=$((n + 1))
  else echo "sources.sh: excluded-sources.txt names $path, which is not in src/main/java" >&2; fi
done < "$BASEDIR/excluded-sources.txt"
echo "sources.sh: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files to compile, $n exclusion entries"
