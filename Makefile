FW := $(shell dpkg -L android-framework-res | grep framework-res.apk)
R := src/main/java/com/veldafen/cleaninghouse/R.java
consts = perl -0777 -ne 's{/\*.*?\*/}{}gs; while (/class\s+(\w+)|(\w+)\s*=\s*([^;]+);/g) { if ($$1) { $$c = $$1 } else { ($$n, $$v) = ($$2, $$3); $$v =~ s/\s//g; print "$$c.$$n=$$v\n" } }' $(1) | sort

all: build/app.apk build/com/veldafen/cleaninghouse/R.class

build/app.apk: AndroidManifest.xml $(wildcard res/*/*)
	mkdir -p build/gen
	aapt package -f -M AndroidManifest.xml -S res -I $(FW) -J build/gen -F $@

build/com/veldafen/cleaninghouse/R.class: $(R)
	javac -d build $<

test: all
	$(call consts,$(R)) >build/want
	$(call consts,build/gen/R.java) >build/got
	diff build/want build/got

.PHONY: all test
