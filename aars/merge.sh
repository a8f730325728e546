#!/usr/bin/env bash
# Merges the classes of every AAR (its classes.jar) and every plain jar in target/deps into
# target/android-libs.jar, and keeps each AAR's res/ under target/res/<artifact>.
set -euo pipefail
target=$1
cd "$target"
[ -f android-libs.jar ] && [ android-libs.jar -nt deps ] && exit 0
rm -rf classes res android-libs.jar && mkdir -p classes res
for f in deps/*; do
  name=$(basename "$f")
  case "$name" in
    *.aar)
      tmp=$(mktemp -d)
      (cd "$tmp" && jar xf "$target/$f")
      [ -f "$tmp/classes.jar" ] && (cd classes && jar xf "$tmp/classes.jar")
      if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        mv "$tmp/res" "res/${name%.aar}"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1)
        echo "$pkg" > "res/${name%.aar}.package"
      fi
      rm -rf "$tmp" ;;
    *.jar) (cd classes && jar xf "$target/$f") ;;
  esac
done
rm -rf classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA classes/module-info.class classes/META-INF/versions
jar cf android-libs.jar -C classes .
