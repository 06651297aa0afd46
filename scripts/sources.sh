#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin): sources.sh <source dir> <out dir>
# Copies a source tree (src/main/java, or src/test/java) to <out dir>, the folder kotlinc and javac read, leaving out
#  - the given R.java, R.2.java, R.3.java, R.4.java: aapt2 writes R with the same ids (src/main/stable-ids.txt);
#  - every path listed in excluded-sources.txt (relative to the app package folder; a line ending in / is a whole
#    folder; # starts a comment): sources that don't compile yet, repeated copies of a class, and the tests of them.
set -euo pipefail
BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
SRC=$1 OUT=$2
PKG=com/garrolor/furnitourrauch
rm -rf "$OUT"; mkdir -p "$OUT"
[ -d "$SRC" ] || exit 0
cp -rp "$SRC/." "$OUT/"
rm -f "$OUT/$PKG"/R.java "$OUT/$PKG"/R.[0-9].java
n=0
while IFS= read -r line || [ -n "$line" ]; do
  path=${line%%#*}; path=$(echo "$path" | xargs)
  [ -n "$path" ] || continue
  if [ -e "$OUT/$PKG/$path" ]; then rm -rf "${OUT:?}/$PKG/$path"; n=$((n + 1)); fi
done < "$BASEDIR/excluded-sources.txt"
echo "sources.sh: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files of $SRC to compile, $n left out"
