#!/usr/bin/env bash
# Makes the R classes (app package, every package whose R the code imports, and the AARs' own packages)
# and the resource apk Robolectric reads, with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
libs=../aars/target/res
out=target/generated-sources/r
mkdir -p "$out" target/test-config/com/android/tools
extra=com.syvetor.business:com.syvetor.main:com.polestar.core:com.polestar.core.baiducore:com.polestar.core.bingomobicore:com.polestar.core.kuaishoucore:com.polestar.core.sigmobcore:cn.syvetor.company.base
res=(-S ../src/main/res)
# aapt 1 knows no <id> tag nor API 31+ attributes: copy the AARs' res with those mended or left out.
fix() {
  rm -rf "target/libres/$1" && mkdir -p target/libres && cp -r "$libs/$1" "target/libres/$1"
  rm -rf target/libres/$1/*-v31 target/libres/$1/*-v33 target/libres/$1/*-v34
  find "target/libres/$1" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g; /<attr name="android:lStar"\/>/d' {} +
}
for lib in $(cd "$libs" && ls *.package | sed 's/\.package$//'); do
  fix "$lib"
  res+=(-S "target/libres/$lib")
  extra="$extra:$(cat "$libs/$lib.package")"
done
aapt package -f -m --auto-add-overlay --non-constant-id -J "$out" -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/../src/main/AndroidManifest.xml" \
  > target/test-config/com/android/tools/test_config.properties
